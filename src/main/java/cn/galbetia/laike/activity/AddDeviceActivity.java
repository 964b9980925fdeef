/*
 * Hosts the add-device flow: it registers itself with ActivityUtils, puts AddDeviceStep1 into the
 * container view, and halts the cloud device activator's link when the user backs out.
 */
package cn.galbetia.laike.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.fragment.addDevice.AddDeviceStep1;
import cn.galbetia.laike.utils.ActivityUtils;
import cn.galbetia.laike.utils.FragmentUtil;

import com.accloud.cloudservice.AC;

public class AddDeviceActivity extends BaseActivity {

    public int deviceActivatorType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.addActivity(this);
        FragmentUtil.replaceSupportFragment(this, R.id.container, AddDeviceStep1.class,
                "AddDeviceStep1", false, false);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_add_device;
    }

    @Override
    public void onBackPressed() {
        // Stops a link still in progress so it does not keep running after the activity leaves via
        // the default back handling.
        if (AC.deviceActivator().isAbleLink()) {
            AC.deviceActivator().stopAbleLink();
        }
        super.onBackPressed();
    }
}
