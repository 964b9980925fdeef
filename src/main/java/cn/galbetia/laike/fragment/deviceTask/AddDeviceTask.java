/*
 * Collects a timer task from a 24-hour time picker, a power-on or power-off choice and seven
 * weekday boxes. When done is tapped in the options menu, it hands the task to
 * DeviceApi.addDeviceTask for the host DeviceTimerActivity. The views come from ButterKnife
 * binding between onCreateView and onDestroyView, and the day array is built from them once
 * binding is done. On success the screen leaves through the activity's back handling; on error the
 * exception text is shown as a toast.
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
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.DeviceTimerActivity;
import cn.galbetia.laike.utils.DeviceApi;
import cn.galbetia.laike.utils.ToastUtil;
import cn.galbetia.laike.widget.CenterableRadioButton;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDeviceTask;
import com.accloud.service.ACException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for adding a timer task to the host DeviceTimerActivity's device. Same layout as
 * EditDeviceTask, without the delete entry.
 */
public class AddDeviceTask extends Fragment {
    /**
     * The index in this array is the day number sent in the task; the array is filled in
     * onViewCreated, after the day fields are bound.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this the fragment's onCreateOptionsMenu is not called and the done item never
        // appears.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_add_device_task, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timePicker.setIs24HourView(true);
        // Power on is the default action, so getTaskAction gives power off only when the user
        // picks it.
        powerOn.setChecked(true);
        // Sunday is day 0 and Saturday day 6, as in EditDeviceTask.
        checkBoxes = new CheckBox[]{sunday, monday, tuesday, wednesday, thursday, friday, saturday};
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.add_device_task));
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
        if (item.getItemId() == R.id.done) {
            // The item is consumed here, and the task is read from the views at the moment of the
            // tap.
            addDeviceTask();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addDeviceTask() {
        DeviceApi.addDeviceTask((DeviceTimerActivity) getActivity(), getTaskRepeatDays(), getTaskTimePoint(), getTaskAction(), new PayloadCallback<ACDeviceTask>() {
            @Override
            public void success(ACDeviceTask acDeviceTask) {
                // Leaves the screen once the add call succeeds.
                getActivity().onBackPressed();
            }

            @Override
            public void error(ACException exception) {
                // The screen stays open on error, so the user can try again.
                ToastUtil.show(getActivity(), exception.toString());
            }
        });
    }

    /**
     * Indices of the checked days; none checked gives an empty array, which DeviceApi sends as
     * "day".
     */
    private Integer[] getTaskRepeatDays() {
        ArrayList<Integer> dayList = new ArrayList<>();
        // Example: Monday and Friday checked gives [1, 5].
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                dayList.add(i);
            }
        }
        return dayList.toArray(new Integer[dayList.size()]);
    }

    private Date getTaskTimePoint() {
        // The calendar starts from now, so the date part is today's and only hour and minute come
        // from the picker. Example: 07:30 on the picker gives today at 07:30:00.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    private String getTaskAction() {
        // Returns one of DeviceApi's two action strings.
        return powerOn.isChecked() ? DeviceApi.ACTION_POWER_ON : DeviceApi.ACTION_POWER_OFF;
    }
}
