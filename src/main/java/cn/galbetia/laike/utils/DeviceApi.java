/*
 * Wraps the AC cloud device-timer manager for the device shown in a DeviceTimerActivity. It builds
 * ACDeviceTask objects from repeat days, a time point and an on or off action, then adds,
 * modifies, deletes, opens or closes tasks, with results delivered through the callbacks passed
 * in. The time and cycle strings it writes are the ones DateUtil later parses for display.
 */
package cn.galbetia.laike.utils;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.DeviceTimerActivity;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACDeviceMsg;
import com.accloud.service.ACDeviceTask;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class DeviceApi {
    public static final int DEVICE_CODE = 68;
    public static final String ACTION_POWER_ON = "powerOn";
    public static final String ACTION_POWER_OFF = "powerOff";

    public static void addDeviceTask(DeviceTimerActivity context, Integer[] taskRepeatDays, Date taskTimePoint,
                                     String taskAction, PayloadCallback<ACDeviceTask> payloadCallback) {
        ACDeviceTask acDeviceTask = createDeviceTask(context, taskRepeatDays, taskTimePoint, taskAction);
        // The task targets context.device.deviceId, so the activity's device must be set before
        // this call.
        AC.deviceTimerMgr(context.device.deviceId).addTask(acDeviceTask, payloadCallback);
    }

    public static void delDeviceTask(long deviceId, long taskId, VoidCallback voidCallback) {

        // Unlike the other operations, this takes a raw deviceId, so it does not need a
        // DeviceTimerActivity.
        AC.deviceTimerMgr(deviceId).deleteTask(taskId, voidCallback);
    }

    public static void editDeviceTask(DeviceTimerActivity context, long taskId, Integer[] taskRepeatDays, Date taskTimePoint,
                                      String taskAction, VoidCallback voidCallback) {

        ACDeviceTask acDeviceTask = createDeviceTask(context, taskRepeatDays, taskTimePoint, taskAction);
        // createDeviceTask leaves the id unset; setting it here tells modifyTask which existing
        // task to overwrite.
        acDeviceTask.setTaskId(taskId);
        AC.deviceTimerMgr(context.device.deviceId).modifyTask(acDeviceTask, voidCallback);
    }

    private static ACDeviceTask createDeviceTask(DeviceTimerActivity context, Integer[] taskRepeatDays, Date taskTimePoint, String taskAction) {
        ACDeviceTask acDeviceTask = new ACDeviceTask();
        // No repeat days means a daily task stored as "day"; otherwise the days are listed through
        // Arrays.toString, so {1, 3} becomes "week[1, 3]".
        if (taskRepeatDays == null || taskRepeatDays.length == 0) {
            acDeviceTask.setTimeCycle("day");
        } else {
            acDeviceTask.setTimeCycle("week" + Arrays.toString(taskRepeatDays));
        }
        // The full date and time are sent, but DateUtil.simpleTimePoint later shows only HH:mm. A
        // null taskTimePoint throws here.
        acDeviceTask.setTimePoint(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(taskTimePoint));

        ACDeviceMsg acDeviceMsg = new ACDeviceMsg();
        acDeviceMsg.setCode(DEVICE_CODE);
        // Only ACTION_POWER_ON selects power-on; any other action string is treated as power-off.
        // A null action throws. The content is a switch in the device's two-byte form: {0, 1}
        // switches on and {0, 0} switches off.
        if (taskAction.equals(ACTION_POWER_ON)) {
            acDeviceTask.setName(context.getString(R.string.powerOn));
            byte[] content = new byte[]{0, 1};
            acDeviceMsg.setContent(content);
        } else {
            acDeviceTask.setName(context.getString(R.string.powerOff));
            byte[] content = new byte[]{0, 0};
            acDeviceMsg.setContent(content);
        }
        acDeviceTask.setDeviceMsg(acDeviceMsg);
        return acDeviceTask;
    }

    public static void closeDeviceTask(DeviceTimerActivity context, long taskId, VoidCallback voidCallback) {
        AC.deviceTimerMgr(context.device.deviceId).closeTask(taskId, voidCallback);
    }

    public static void openDeviceTask(DeviceTimerActivity context, long taskId, VoidCallback voidCallback) {
        AC.deviceTimerMgr(context.device.deviceId).openTask(taskId, voidCallback);
    }
}
