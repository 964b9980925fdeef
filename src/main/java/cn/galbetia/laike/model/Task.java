package cn.galbetia.laike.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.galbetia.laike.utils.DateUtil;

import com.accloud.service.ACDeviceTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: The task model of the device
 */
public class Task extends BaseObservable {
    /**
     * ID of the task
     */
    public long taskId;

    /**
     * The point of time to execute the task
     */
    public String time;

    /**
     * The action of the task
     */
    public String action;

    /**
     * Repeat days of the task
     */
    public String repeat;

    /**
     * The status of the task, true means open and false means close
     */
    public boolean statusOpen;

    /**
     * Setters below only assign the field and never call notifyPropertyChanged, so bound views
     * show a new value only after they are rebound.
     */
    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Bindable
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Bindable
    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    @Bindable
    public boolean isStatusOpen() {
        return statusOpen;
    }

    public void setStatusOpen(boolean statusOpen) {
        this.statusOpen = statusOpen;
    }

    /**
     * Converts cloud timer tasks into display models, in the same order. Time and repeat are
     * stored already formatted for display, e.g. "08:30" and "重复: 周一 周三 ".
     */
    public static ArrayList<Task> fromACDeviceTask(List<ACDeviceTask> acDeviceTasks) {
        ArrayList<Task> tasks = new ArrayList<>();
        for (ACDeviceTask acDeviceTask : acDeviceTasks) {
            Task task = new Task();
            task.setTaskId(acDeviceTask.getTaskId());
            task.setTime(DateUtil.simpleTimePoint(acDeviceTask.getTimePoint()));
            task.setAction(acDeviceTask.getName());
            task.setRepeat(DateUtil.simpleTimeCycle(acDeviceTask.getTimeCycle()));
            // Only status 1 counts as open; any other value is shown as closed.
            task.setStatusOpen(acDeviceTask.getStatus() == 1);
            tasks.add(task);
        }
        return tasks;
    }

}
