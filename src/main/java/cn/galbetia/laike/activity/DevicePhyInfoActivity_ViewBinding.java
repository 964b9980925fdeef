/*
 * Binds DevicePhyInfoActivity's three text fields to views found under a root view, and clears
 * them again in unbind. No click listeners are involved.
 */
package cn.galbetia.laike.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

@SuppressWarnings("ALL")
public class DevicePhyInfoActivity_ViewBinding implements Unbinder {
    private DevicePhyInfoActivity target;

    @UiThread
    public DevicePhyInfoActivity_ViewBinding(DevicePhyInfoActivity target) {
        // Falls back to the window's decor view as the search root, which requires the content
        // layout to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevicePhyInfoActivity_ViewBinding(DevicePhyInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or is not a TextView.
        target.mTvMacName = Utils.findRequiredViewAsType(source, R.id.tv_mac_name, "field 'mTvMacName'", TextView.class);
        target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicePhyInfoActivity target = this.target;
        // A null target means unbind already ran, and the second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvMacName = null;
        target.mTvDeviceType = null;
        target.mTvSn = null;
    }
}
