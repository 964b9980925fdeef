package cn.galbetia.laike.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.fragment.deviceTask.DeviceTaskList;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.utils.FragmentUtil;

/**
 * Hosts the timer-task fragments of one device. They read the device from the public field.
 */
public class DeviceTimerActivity extends BaseActivity {

    public Device device;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_device_timer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Device that ActionUtil.deviceTimer puts under "deviceInfo".
        device = getIntent().getParcelableExtra("deviceInfo");
        FragmentUtil.replaceSupportFragment(this, R.id.container, DeviceTaskList.class, DeviceTaskList.TAG, false, false);
    }
}
