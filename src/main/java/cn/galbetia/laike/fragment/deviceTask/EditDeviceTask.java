/*
 * Shows an existing device timer task for editing and sends either the edited task or a delete
 * request for it. onCreate reads the task's action, "HH:mm" time, repeat text and id from the
 * fragment arguments. onViewCreated fills the time picker, the power radio buttons and the day
 * check boxes from those values, so it needs the arguments to be present. The Done menu item sends
 * the current picker, radio and check box state through DeviceApi. The delete link first asks for
 * confirmation. Both requests pop back on success and show a toast on error, but only while the
 * fragment still has an activity.
 */
package cn.galbetia.laike.fragment.deviceTask;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.DeviceTimerActivity;
import cn.galbetia.laike.dialog.CommonDialog;
import cn.galbetia.laike.utils.DeviceApi;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.utils.ToastUtil;
import cn.galbetia.laike.widget.CenterableRadioButton;

import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EditDeviceTask extends Fragment {
    public static final String TAG = "EditDeviceTask";
    private String taskAction;
    private String taskTime;
    private String taskRepeat;
    /**
     * Taken from the arguments with getLong, which yields 0 when the key is absent; it names the
     * task for both the edit and the delete call.
     */
    private long taskId;
    /**
     * Index order is the request's day numbering, set in onViewCreated and read by
     * getTaskRepeatDays.
     */
    private CheckBox[] checkBoxes;
    Unbinder unbinder;
    @BindView(R.id.time_picker)
    TimePicker timePicker;
    @BindView(R.id.power_on)
    CenterableRadioButton powerOn;
    @BindView(R.id.power_off)
    CenterableRadioButton powerOff;
    @BindView(R.id.sunday)
    CheckBox sunday;
    @BindView(R.id.monday)
    CheckBox monday;
    @BindView(R.id.tuesday)
    CheckBox tuesday;
    @BindView(R.id.wednesday)
    CheckBox wednesday;
    @BindView(R.id.thursday)
    CheckBox thursday;
    @BindView(R.id.friday)
    CheckBox friday;
    @BindView(R.id.saturday)
    CheckBox saturday;
    @BindView(R.id.del_device_task)
    TextView delDeviceTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each string key must be present, since a null here makes the split, equals or contains
        // calls in onViewCreated throw.
        taskAction = getArguments().getString("device_task_name");
        taskTime = getArguments().getString("device_task_time");
        taskRepeat = getArguments().getString("device_task_repeat");
        taskId = getArguments().getLong("device_task_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is never called and the Done item would not appear.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_add_device_task, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        timePicker.setIs24HourView(true);
        // Expects "H:mm" or "HH:mm": "07:30" gives hour 7 and minute 30, while a value without a
        // colon throws ArrayIndexOutOfBoundsException and a non-numeric part throws
        // NumberFormatException.
        timePicker.setCurrentHour(Integer.parseInt(taskTime.split(":")[0]));
        timePicker.setCurrentMinute(Integer.parseInt(taskTime.split(":")[1]));
        // The action is matched against localized strings, so a value equal to neither leaves both
        // radio buttons unchecked.
        powerOn.setChecked(taskAction.equals(getString(R.string.powerOn)));
        powerOff.setChecked(taskAction.equals(getString(R.string.powerOff)));
        // A plain substring test: a repeat text that contains the Monday and Friday strings checks
        // only those two boxes.
        sunday.setChecked(taskRepeat.contains(getString(R.string.Sunday)));
        monday.setChecked(taskRepeat.contains(getString(R.string.Monday)));
        tuesday.setChecked(taskRepeat.contains(getString(R.string.Tuesday)));
        wednesday.setChecked(taskRepeat.contains(getString(R.string.Wednesday)));
        thursday.setChecked(taskRepeat.contains(getString(R.string.Thursday)));
        friday.setChecked(taskRepeat.contains(getString(R.string.Friday)));
        saturday.setChecked(taskRepeat.contains(getString(R.string.Saturday)));

        // Sunday is index 0 and Saturday is index 6, so the order in this array fixes the day
        // numbers sent to the server.
        checkBoxes = new CheckBox[]{sunday, monday, tuesday, wednesday, thursday, friday, saturday};
        // The delete link is made visible on this edit screen, which inflates the add-task layout.
        delDeviceTask.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set here because the host activity is attached by this point.
        getActivity().setTitle(getString(R.string.edit_device_task));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_devicetask_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The Done item sends the edit and consumes the event, and every other item goes to the
        // default handling.
        if (item.getItemId() == R.id.done) {
            editDeviceTask();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.del_device_task)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_device_task:
                showDelConfirmDialog();
                break;
        }
    }

    private void showDelConfirmDialog() {
        // Declared final so the anonymous confirm listener can dismiss this same dialog.
        final CommonDialog delConfirmDialog = new CommonDialog(getActivity(), getString(R.string.del_device_task_warning));

        delConfirmDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so it does not stay open while the
                // server answers.
                delConfirmDialog.dismiss();
                delDeviceTask();
            }
        });

        delConfirmDialog.show();
    }

    private void delDeviceTask() {
        // The device id comes from the host activity. On success the screen pops back, and on
        // error the message is shown as a toast, while the user is still here.
        DeviceApi.delDeviceTask(((DeviceTimerActivity) getActivity()).device.deviceId, taskId, new VoidCallback() {
            @Override
            public void success() {
                // Nothing to go back from once the user has left before the answer.
                if (FragmentUtil.judgeGetActivityCanUse(EditDeviceTask.this)) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void error(ACException exception) {
                // The toast needs a live activity as its context, so errors that arrive after the
                // user leaves are dropped.
                if (FragmentUtil.judgeGetActivityCanUse(EditDeviceTask.this)) {
                    ToastUtil.show(getActivity(), exception.toString());
                }
            }
        });
    }

    private void editDeviceTask() {
        // The host must be a DeviceTimerActivity or the cast throws, and every field is read from
        // the widgets at the moment Done is pressed.
        DeviceApi.editDeviceTask((DeviceTimerActivity) getActivity(), taskId, getTaskRepeatDays(), getTaskTimePoint(), getTaskAction(), new VoidCallback() {
            @Override
            public void success() {
                // Nothing to go back from once the user has left before the answer.
                if (FragmentUtil.judgeGetActivityCanUse(EditDeviceTask.this)) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void error(ACException exception) {
                // Same attachment check as in the delete path, so a late error never shows a toast
                // on a detached fragment.
                if (FragmentUtil.judgeGetActivityCanUse(EditDeviceTask.this)) {
                    ToastUtil.show(getActivity(), exception.toString());
                }
            }
        });
    }

    /**
     * Collects the indexes of the checked boxes: Monday and Friday checked gives [1, 5], and no
     * box checked gives an empty array.
     */
    private Integer[] getTaskRepeatDays() {
        ArrayList<Integer> dayList = new ArrayList<>();
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                dayList.add(i);
            }
        }
        return dayList.toArray(new Integer[dayList.size()]);
    }

    /**
     * Keeps today's date in the default time zone and replaces only the time, so 07:30 on the
     * picker gives today at 07:30:00, with milliseconds left as they were.
     */
    private Date getTaskTimePoint() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    private String getTaskAction() {
        // Sends a fixed key rather than the localized label, and if neither button is checked the
        // task is sent as powerOff.
        return powerOn.isChecked() ? "powerOn" : "powerOff";
    }
}
