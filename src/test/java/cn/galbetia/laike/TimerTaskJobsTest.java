/*
 * Tests a purifier's timer tasks end to end under Robolectric: each test signs up a fresh phone
 * with the AC cloud SDK, binds one r506 to it and turns that into a Device held in the device
 * field. Most tests then open DeviceTimerActivity with that Device, act on its list, edit form and
 * dialogs, and check the result by listing the tasks back from the cloud through
 * AC.deviceTimerMgr. device(phone) must run before timerScreen, cloudTasks or cloudHasTask, since
 * they all read that field. The last two tests call DeviceApi, DateUtil and Task directly to pin
 * down how cycles, time points, commands and row texts are formed.
 */
package cn.galbetia.laike;

import static cn.galbetia.laike.TestSupport.bound;
import static cn.galbetia.laike.TestSupport.click;
import static cn.galbetia.laike.TestSupport.follow;
import static cn.galbetia.laike.TestSupport.idle;
import static cn.galbetia.laike.TestSupport.open;
import static cn.galbetia.laike.TestSupport.openAwaitingAnswers;
import static cn.galbetia.laike.TestSupport.signedUp;
import static cn.galbetia.laike.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TimePicker;

import com.accloud.cloudservice.AC;
import com.accloud.service.ACDeviceMsg;
import com.accloud.service.ACDeviceTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import cn.galbetia.laike.activity.DeviceControlActivity;
import cn.galbetia.laike.activity.DeviceTimerActivity;
import cn.galbetia.laike.databinding.BindingHolder;
import cn.galbetia.laike.databinding.ItemviewTaskListBinding;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.model.Task;
import cn.galbetia.laike.utils.DateUtil;
import cn.galbetia.laike.utils.DeviceApi;

/**
 * Job 26: a purifier's timer tasks (list, add, edit, open/close, delete), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerTaskJobsTest {

    /**
     * Set by device(phone) and read by the helpers below; it is null until a test calls device.
     */
    private Device device;

    /**
     * JUnit runs this after every test, failed ones too, so no screen a test started outlives it.
     */
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    /** The owner's bound r506 as the device list hands it on. */
    private Device device(String phone) {
        // Each test passes its own phone number, and smsCode takes the last SMS sent to that
        // number, so one test's signup cannot pick up another's code.
        signedUp(phone, "abc12345");
        // fromACUserDevice converts a list, so the single bound device is wrapped and the one
        // Device is taken back at index 0.
        device = Device.fromACUserDevice(RuntimeEnvironment.getApplication(),
                Collections.singletonList(bound("r506", "JSTR506A0001"))).get(0);
        return device;
    }

    /** The timer screen opened with the Intent ActionUtil.deviceTimer puts. */
    private DeviceTimerActivity timer() {
        // Returns only the activity; tests that must destroy the screen mid-request use
        // timerScreen to keep the controller.
        return timerScreen().get();
    }

    private ActivityController<DeviceTimerActivity> timerScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceTimerActivity.class);
        intent.putExtra("deviceInfo", device);
        // open checks that the Intent names DeviceTimerActivity, records the controller for
        // closeScreens and idles so the task list has loaded.
        return open(DeviceTimerActivity.class, intent);
    }

    private List<ACDeviceTask> cloudTasks() {
        // Done throws on a cloud error; result stays null if no answer arrives while idling.
        TestSupport.Done<List<ACDeviceTask>> done = new TestSupport.Done<>();
        AC.deviceTimerMgr(device.deviceId).listTasks(done);
        // Idling delivers the SDK callback, so result is filled before it is read.
        idle();
        return done.result;
    }

    /** A task as the app writes it: power on at 07:30 on Monday and Wednesday. */
    private void cloudHasTask() {
        ACDeviceTask task = new ACDeviceTask();
        task.setName("开机");
        // Only the 07:30 part matters to the tests; the edit test expects the picker at hour 7,
        // minute 30.
        task.setTimePoint("2024-05-06 07:30:00");
        // Days are numbered from Sunday as 0, so week[1, 3] means Monday and Wednesday, the two
        // boxes the edit test expects checked.
        task.setTimeCycle("week[1, 3]");
        AC.deviceTimerMgr(device.deviceId).addTask(task, new TestSupport.Done<ACDeviceTask>());
        idle();
    }

    /** What the task sends the purifier when it runs. */
    private static byte[] content(ACDeviceTask task) throws Exception {
        // Read by field name through reflection; a rename of deviceMsg in the SDK would make this
        // throw NoSuchFieldException.
        Field msg = ACDeviceTask.class.getDeclaredField("deviceMsg");
        msg.setAccessible(true);
        return ((ACDeviceMsg) msg.get(task)).getContent();
    }

    private static View row(DeviceTimerActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.device_task_list);
        // findViewByPosition gives only rows already laid out; the tests only ask for position 0.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The time, action and repeat texts the row shows. */
    private static String texts(View row) {
        // The row must be a direct child of the RecyclerView, and its holder a BindingHolder
        // carrying the row's ItemviewTaskListBinding.
        ItemviewTaskListBinding b = (ItemviewTaskListBinding) ((BindingHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row)).binding;
        return b.time.getText() + "|" + b.action.getText() + "|" + b.repeat.getText();
    }

    private static boolean emptyShown(DeviceTimerActivity activity) {
        // The empty state needs all three: add button and no-task text shown, and the list fully
        // gone rather than just invisible.
        return activity.findViewById(R.id.add_task).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.no_device_task).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.device_task_list).getVisibility() == View.GONE;
    }

    @Test
    public void controlMenuOpensEmptyTimerAndAddedTaskIsListedAndKept() {
        device("13900003601");
        Intent control = new Intent(RuntimeEnvironment.getApplication(), DeviceControlActivity.class);
        control.putExtra("device_data", device);
        DeviceControlActivity controlActivity = open(DeviceControlActivity.class, control).get();
        // Left before its tasks arrive, the timer screen drops the answer.
        assertTrue(shadowOf(controlActivity).clickMenuItem(R.id.device_timer));
        // openAwaitingAnswers does not idle, so the listing request is still pending when the
        // screen is destroyed; the idle that follows delivers the answer to a destroyed screen.
        openAwaitingAnswers(DeviceTimerActivity.class, shadowOf(controlActivity).getNextStartedActivity())
                .pause().stop().destroy();
        idle();
        // A fresh menu click queues a new Intent, which follow takes as the next started activity.
        assertTrue(shadowOf(controlActivity).clickMenuItem(R.id.device_timer));
        DeviceTimerActivity activity = follow(controlActivity, DeviceTimerActivity.class);
        assertEquals(device.deviceId, activity.device.deviceId);
        assertEquals("定时任务", activity.title.getText().toString());
        assertTrue(emptyShown(activity));

        shadowOf(activity).clickMenuItem(R.id.add_device_task);
        idle();
        assertEquals("添加定时任务", activity.title.getText().toString());
        TimePicker picker = activity.findViewById(R.id.time_picker);
        picker.setCurrentHour(21);
        picker.setCurrentMinute(5);
        click(activity.findViewById(R.id.power_off));
        // Sunday is clicked before Saturday, yet the cycle is expected as week[0, 6], ascending by
        // day number rather than in click order.
        click(activity.findViewById(R.id.sunday));
        click(activity.findViewById(R.id.saturday));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.done));
        idle();

        List<ACDeviceTask> tasks = cloudTasks();
        assertEquals(1, tasks.size());
        assertEquals("关机", tasks.get(0).getName());
        assertEquals("week[0, 6]", tasks.get(0).getTimeCycle());
        // Only the time is asserted, since the test does not fix the date part of the time point.
        assertTrue(tasks.get(0).getTimePoint(), tasks.get(0).getTimePoint().endsWith(" 21:05:00"));
        assertFalse(emptyShown(activity));
        View row = row(activity, 0);
        // Each repeat day is followed by a space, so the text ends with one after 周六.
        assertEquals("21:05|关机|重复: 周日 周六 ", texts(row));
        // A newly added task is listed as open.
        assertTrue(((Switch) row.findViewById(R.id.switchBtn)).isChecked());
    }

    @Test
    public void tappedTaskOpensPrefilledAndItsChangeIsKept() {
        device("13900003602");
        cloudHasTask();
        ActivityController<DeviceTimerActivity> screen = timerScreen();
        DeviceTimerActivity activity = screen.get();
        // Tapping a row swaps the same activity into its edit form, as the title change shows.
        click(row(activity, 0));

        assertEquals("编辑定时任务", activity.title.getText().toString());
        TimePicker picker = activity.findViewById(R.id.time_picker);
        assertEquals(7, (int) picker.getCurrentHour());
        assertEquals(30, (int) picker.getCurrentMinute());
        assertTrue(((CompoundButton) activity.findViewById(R.id.power_on)).isChecked());
        // Indexed Sunday first to line up with the week[...] numbering: indexes 1 and 3 are Monday
        // and Wednesday.
        int[] days = {R.id.sunday, R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday};
        boolean[] checked = {false, true, false, true, false, false, false};
        for (int i = 0; i < days.length; i++) {
            assertEquals("day " + i, checked[i], ((CompoundButton) activity.findViewById(days[i])).isChecked());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.del_device_task).getVisibility());

        // Only the hour changes, so 07:30 becomes 08:30; unchecking Monday and Wednesday leaves no
        // day checked, and the saved cycle is then "day", shown as 每天.
        picker.setCurrentHour(8);
        click(activity.findViewById(R.id.power_off));
        click(activity.findViewById(R.id.monday));
        click(activity.findViewById(R.id.wednesday));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.done));
        idle();

        ACDeviceTask task = cloudTasks().get(0);
        assertEquals("关机", task.getName());
        assertEquals("day", task.getTimeCycle());
        assertTrue(task.getTimePoint(), task.getTimePoint().endsWith(" 08:30:00"));
        assertEquals("定时任务", activity.title.getText().toString());
        assertEquals("08:30|关机|重复: 每天", texts(row(activity, 0)));

        // A change whose screen the user leaves before its answer is kept all the same.
        click(row(activity, 0));
        // The screen is destroyed before idle runs, so the update's answer comes after the screen
        // is gone; the cloud still shows the name switched back to 开机.
        click(activity.findViewById(R.id.power_on));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.done));
        screen.pause().stop().destroy();
        idle();
        assertEquals("开机", cloudTasks().get(0).getName());
    }

    @Test
    public void rowSwitchClosesAndOpensTheTaskInTheCloud() {
        device("13900003603");
        cloudHasTask();
        DeviceTimerActivity activity = timer();
        View switchBtn = row(activity, 0).findViewById(R.id.switchBtn);

        // The first toggle closes the open task (status 0), the second opens it again (status 1).
        click(switchBtn);
        assertEquals(0, cloudTasks().get(0).getStatus());
        click(switchBtn);
        assertEquals(1, cloudTasks().get(0).getStatus());
    }

    @Test
    public void deletingTheOnlyTaskAfterConfirmShowsTheEmptyState() {
        device("13900003604");
        cloudHasTask();
        DeviceTimerActivity activity = timer();
        assertTrue(row(activity, 0).performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该定时任务吗?", text(dialog, R.id.title));
        // Cancelling the confirm dialog leaves the task in the cloud.
        click(dialog.findViewById(R.id.cancel));
        assertEquals(1, cloudTasks().size());

        assertTrue(row(activity, 0).performLongClick());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(cloudTasks().isEmpty());
        assertTrue(emptyShown(activity));
    }

    @Test
    public void deletingFromTheEditScreenGoesBackToTheEmptyList() {
        device("13900003605");
        cloudHasTask();
        // Two tasks, so that the delete made on the abandoned screen takes the count from 2 to 1
        // and a second screen still has one to delete.
        cloudHasTask();
        // A delete whose screen the user leaves before its answer is done all the same.
        ActivityController<DeviceTimerActivity> left = timerScreen();
        click(row(left.get(), 0));
        click(left.get().findViewById(R.id.del_device_task));
        // performClick instead of click, so nothing idles and the delete is still in flight when
        // the screen is destroyed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        left.pause().stop().destroy();
        idle();
        assertEquals(1, cloudTasks().size());

        DeviceTimerActivity activity = timer();
        click(row(activity, 0));
        click(activity.findViewById(R.id.del_device_task));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(cloudTasks().isEmpty());
        assertEquals("定时任务", activity.title.getText().toString());
        assertTrue(emptyShown(activity));
    }

    @Test
    public void taskCycleAndTimePointFollowTheChosenDaysAndAction() throws Exception {
        device("13900003606");
        DeviceTimerActivity activity = timer();
        // Calendar.set keeps the current milliseconds but the time point is formatted only to
        // seconds, giving 2024-03-09 06:07:08.
        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.MARCH, 9, 6, 7, 8);
        TestSupport.Done<ACDeviceTask> done = new TestSupport.Done<>();

        // With null in place of days the task repeats daily; power on is named 开机 and sends the
        // two bytes 0, 1.
        DeviceApi.addDeviceTask(activity, null, at.getTime(), DeviceApi.ACTION_POWER_ON, done);
        idle();
        assertEquals("day", done.result.getTimeCycle());
        assertEquals("2024-03-09 06:07:08", done.result.getTimePoint());
        assertEquals("开机", done.result.getName());
        assertArrayEquals(new byte[]{0, 1}, content(done.result));

        // The same Done is reused; this call overwrites its result with the power-off task, named
        // 关机 and sending 0, 0.
        DeviceApi.addDeviceTask(activity, null, at.getTime(), DeviceApi.ACTION_POWER_OFF, done);
        idle();
        assertEquals("关机", done.result.getName());
        assertArrayEquals(new byte[]{0, 0}, content(done.result));
    }

    @Test
    public void taskRowsShowShortTimeRepeatDaysAndOpenStatus() {
        // Seconds are dropped, not rounded: 08:05:59 shows as 08:05, and a plain HH:mm passes
        // through unchanged.
        assertEquals("08:05", DateUtil.simpleTimePoint("2024-01-02 08:05:59"));
        assertEquals("08:05", DateUtil.simpleTimePoint("08:05"));
        assertEquals("重复: 每天", DateUtil.simpleTimeCycle("day"));
        assertEquals("重复: 周日 周一 周二 周三 周四 周五 周六 ", DateUtil.simpleTimeCycle("week[0, 1, 2, 3, 4, 5, 6]"));

        ACDeviceTask open = new ACDeviceTask();
        open.setTaskId(7);
        open.setName("开机");
        open.setTimePoint("2024-01-02 23:59:00");
        open.setTimeCycle("week[6]");
        open.setStatus(1);
        ACDeviceTask closed = new ACDeviceTask();
        closed.setTimePoint("2024-01-02 00:00:00");
        closed.setTimeCycle("day");
        closed.setStatus(0);
        // Tasks come back in the order given; the closed one has no name or id set, and only its
        // status is checked.
        List<Task> tasks = Task.fromACDeviceTask(Arrays.asList(open, closed));
        assertEquals(7, tasks.get(0).getTaskId());
        assertEquals("23:59", tasks.get(0).getTime());
        assertEquals("重复: 周六 ", tasks.get(0).getRepeat());
        assertTrue(tasks.get(0).isStatusOpen());
        assertFalse(tasks.get(1).isStatusOpen());
    }
}
