/*
 * Picks the fragment for the sharing screen. With no device it shows the list of shareable
 * devices. With a device it shows SharedUser for that device, and passes the device's details as
 * fragment arguments.
 */
package cn.galbetia.laike.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.fragment.deviceShare.ShareableDevice;
import cn.galbetia.laike.fragment.deviceShare.SharedUser;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.utils.FragmentUtil;

public class DeviceShareActivity extends BaseActivity {

    private Device device;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_device_share;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This extra is the parcelable Device that ActionUtil puts under "deviceInfo".
        device = getIntent().getParcelableExtra("deviceInfo");
        // Without a device there is nothing specific to share, so the generic list is shown and
        // the rest of onCreate is skipped.
        if(device==null){
            FragmentUtil.replaceSupportFragment(
                    this,
                    R.id.container,
                    ShareableDevice.class,
                    "sharedDevice",
                    false,
                    false
            );
            return;
        }
        // These keys have to match what SharedUser reads from its arguments.
        Bundle args = new Bundle();
        args.putString("device_subdomain",device.subDomainName);
        args.putLong("device_id",device.getDeviceId());
        args.putInt("device_icon",device.getIcon());
        args.putString("device_name",device.getName());
        args.putLong("device_owner_id",device.getOwnerId());
        SharedUser sharedUser = new SharedUser();
        sharedUser.setArguments(args);
        FragmentUtil.replaceSupportFragment(
                this,
                R.id.container,
                sharedUser,
                "SharedUser",
                false,
                false
        );
    }
}
