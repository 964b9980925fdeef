/*
 * Binds DeviceMoreActivity's annotated fields to views found under a root view. It attaches click
 * listeners to the four clickable rows, and each one forwards to target.onViewClicked. The
 * constructor fills the fields and stores each clickable view. Calling unbind later clears those
 * fields, detaches the listeners and releases the target. It may run only once.
 */
package cn.galbetia.laike.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

@SuppressWarnings("ALL")
public class DeviceMoreActivity_ViewBinding implements Unbinder {
    private DeviceMoreActivity target;

    @UiThread
    public DeviceMoreActivity_ViewBinding(DeviceMoreActivity target) {
        // With no explicit root, views are looked up from the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceMoreActivity_ViewBinding(final DeviceMoreActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
        target.mValueIcon = Utils.findRequiredViewAsType(source, R.id.value_icon, "field 'mValueIcon'", ImageView.class);
        View view;
        // The view is found once and cast separately, because the same view serves both as a field
        // and as a click source.
        view = Utils.findRequiredView(source, R.id.ll_change_device_name, "field 'mLlChangeDeviceName' and method 'onViewClicked'");
        target.mLlChangeDeviceName = Utils.castView(view, R.id.ll_change_device_name, "field 'mLlChangeDeviceName'", LinearLayout.class);
        // The view is kept so that unbind can remove its listener later.
        llChangeDeviceNameView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so one tap cannot open two
        // dialogs or start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_share, "field 'mLlAddShare' and method 'onViewClicked'");
        target.mLlAddShare = Utils.castView(view, R.id.ll_add_share, "field 'mLlAddShare'", LinearLayout.class);
        llAddShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mTvDeviceVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_device_info, "field 'mLlDeviceInfo' and method 'onViewClicked'");
        target.mLlDeviceInfo = Utils.castView(view, R.id.ll_device_info, "field 'mLlDeviceInfo'", LinearLayout.class);
        llDeviceInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unbind, "field 'mUnbind' and method 'onViewClicked'");
        target.mUnbind = Utils.castView(view, R.id.unbind, "field 'mUnbind'", TextView.class);
        unbindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceMoreActivity target = this.target;
        // A null target means unbind already ran, and a second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvDeviceName = null;
        target.mValueIcon = null;
        target.mLlChangeDeviceName = null;
        target.mLlAddShare = null;
        target.mTvDeviceVersion = null;
        target.mLlDeviceInfo = null;
        target.mUnbind = null;

        // Detaching the listeners drops their references to the target activity.
        llChangeDeviceNameView.setOnClickListener(null);
        llChangeDeviceNameView = null;

        llAddShareView.setOnClickListener(null);
        llAddShareView = null;

        llDeviceInfoView.setOnClickListener(null);
        llDeviceInfoView = null;

        unbindView.setOnClickListener(null);
        unbindView = null;
    }

    /**
     * Holds the clickable views set by the constructor, which unbind needs to detach their
     * listeners.
     */
    private View llChangeDeviceNameView;

    private View llAddShareView;

    private View llDeviceInfoView;

    private View unbindView;
}
