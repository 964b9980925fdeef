/*
 * Binds one Device to a list row that shows only the device's icon resource and name. setDevice
 * and onChangeDevice set dirty bits, and invalidateAll sets a bit that forces both views.
 * executeBindings takes and clears the mask under the lock, then reads and writes only what the
 * set bits call for. Device property changes other than icon, name or the whole object are
 * ignored, so they never refresh this row. Instances are made by the static inflate and bind
 * methods, which check the root tag.
 */
package cn.galbetia.laike.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;
import cn.galbetia.laike.model.Device;

public class ItemviewShareableDeviceListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView deviceIcon;
    public final TextView deviceName;
    private final ConstraintLayout rootLayout;
    /**
     * The bound model, which may be null. Then the icon gets resource 0 and the name gets null.
     */
    private Device mDevice;
    /**
     * Bit 0 means the device was replaced, bit 1 icon, bit 2 name, and bit 3 a full refresh.
     * Starting at -1 leaves all bits dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemviewShareableDeviceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three views: 0 is the root, 1 the icon and 2 the name. The casts below depend on this
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deviceIcon = (ImageView) bindings[1];
        this.deviceIcon.setTag(null);
        this.deviceName = (TextView) bindings[2];
        this.deviceName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 3, which both write masks (0xb and 0xd) contain, so both views are
            // rewritten.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than device returns false and changes nothing.
        switch (variableId) {
            case BR.device:
                setDevice((Device) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(Device Device) {
        // Watches the new device through slot 0, so its icon and name changes reach
        // onChangeDevice.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized (this) {
            // Bit 0 is in both masks, so a new device rewrites both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    public Device getDevice() {
        return mDevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDevice((Device) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDevice(Device object, int fieldId) {
        switch (fieldId) {
            // BR._all marks bit 0, so both values are read again, the same as when a new device is
            // set.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // icon changed
            case BR.icon: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // name changed
            case BR.name: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other ids, such as an online change, return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Changes that arrive during the writes set
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deviceIcon = 0;
        java.lang.String deviceName = null;
        Device device = mDevice;

        // 0xf covers bits 0 to 3. If none is set, no getter runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is device, icon or full refresh. Example: only the name changes, which sets 0x4.
            // This check fails, the icon is neither read nor set, and only the 0xd branch runs.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (device != null) {
                        // read device.icon
                        deviceIcon = device.getIcon();
                    }
            }
            // 0xd is device, name or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (device != null) {
                        // read device.name
                        deviceName = device.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same mask as the read, so the icon is written only when it was read.
            this.deviceIcon.setImageResource(deviceIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.deviceName, deviceName);
        }
    }
    public static ItemviewShareableDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewShareableDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil with the given component.
        return DataBindingUtil.<ItemviewShareableDeviceListBinding>inflate(inflater, R.layout.itemview_shareable_device_list, root, attachToRoot, bindingComponent);
    }
    public static ItemviewShareableDeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewShareableDeviceListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.itemview_shareable_device_list, null, false), bindingComponent);
    }
    public static ItemviewShareableDeviceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewShareableDeviceListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws.
        if(!"layout/itemview_shareable_device_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemviewShareableDeviceListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): device.icon
        flag 2 (0x4L): device.name
        flag 3 (0x8L): null
    flag mapping end*/
}
