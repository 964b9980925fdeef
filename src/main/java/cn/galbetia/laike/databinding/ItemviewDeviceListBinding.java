/*
 * Binds one Device to a list row. The device's icon resource and name go into an ImageView and a
 * TextView, and its online flag decides whether the status icon or the status text is shown. A bit
 * mask of dirty flags links the pieces: setDevice and onChangeDevice set bits for whatever
 * changed, and invalidateAll sets a bit that forces every view. executeBindings takes and clears
 * the mask under the lock, calls only the Device getters whose bits are set, and writes the
 * matching views. Instances come from the static inflate and bind methods, which require this
 * layout's root tag.
 */
package cn.galbetia.laike.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;
import cn.galbetia.laike.model.Device;

public class ItemviewDeviceListBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings finds all five views
     * through their binding tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView deviceIcon;
    public final TextView deviceName;
    private final RelativeLayout rootLayout;
    private final TextView statusText;
    private final ImageView statusIcon;
    /**
     * The bound model, which may be null. In that case executeBindings keeps its defaults: icon
     * resource 0, a null name, and offline.
     */
    private Device mDevice;
    /**
     * Bit 0 means the device was replaced, bits 1 to 3 mean icon, name or online changed, and bit
     * 4 means a full refresh. Starting at -1 leaves every bit dirty until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public ItemviewDeviceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The index order is fixed by the layout: 0 is the root, 1 the icon, 2 the name, 3 the
        // status text and 4 the status icon. The casts below depend on it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deviceIcon = (ImageView) bindings[1];
        this.deviceIcon.setTag(null);
        this.deviceName = (TextView) bindings[2];
        this.deviceName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.statusIcon = (ImageView) bindings[4];
        this.statusIcon.setTag(null);
        // setRootTag lets the root view lead back to this binding. invalidateAll then schedules a
        // first pass, which shows the defaults until a device is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone is enough. Every write mask in
            // executeBindings (0x13, 0x15, 0x19) contains 0x10, so all four views are rewritten.
            mDirtyFlags = 16;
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
        switch (variableId) {
            // Only the device variable is accepted. Any other id returns false so the caller can tell
            // that this layout lacks that variable.
            case BR.device:
                setDevice((Device) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(Device Device) {
        // Watches the new device through observable slot 0, the single slot reserved by super(...,
        // 1). Its property changes then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized (this) {
            // Bit 0 is in every write mask, so setting a new device rewrites all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        // Schedules executeBindings instead of running it here, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }

    public Device getDevice() {
        return mDevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeDevice((Device) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a Device property id to its dirty bit and returns true so that a rebind is scheduled.
     * BR._all marks bit 0, just like a new device. Other ids return false and leave the row as it
     * is.
     */
    private boolean onChangeDevice(Device object, int fieldId) {
        switch (fieldId) {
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
            // online changed
            case BR.online: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deviceOnline = false;
        int deviceOnlineViewVISIBLEViewGONE = 0;
        int deviceOnlineViewGONEViewVISIBLE = 0;
        Device device = mDevice;
        int deviceIcon = 0;
        java.lang.String deviceName = null;

        // 0x1f covers bits 0 to 4. If none of them is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is device, online or full refresh. Example: online flips to true, which sets
            // 0x8 and passes this check; statusIcon becomes VISIBLE and statusText GONE. Masks
            // 0x13 and 0x15 miss 0x8, so the icon and name are not touched.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (device != null) {
                        // read device.online
                        deviceOnline = device.isOnline();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(deviceOnline) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read device.online ? View.VISIBLE : View.GONE
                    deviceOnlineViewVISIBLEViewGONE = deviceOnline ? View.VISIBLE : View.GONE;
                    // read device.online ? View.GONE : View.VISIBLE
                    deviceOnlineViewGONEViewVISIBLE = deviceOnline ? View.GONE : View.VISIBLE;
            }

            // 0x13 is device, icon or full refresh.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (device != null) {
                        // read device.icon
                        deviceIcon = device.getIcon();
                    }
            }
            // 0x15 is device, name or full refresh.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (device != null) {
                        // read device.name
                        deviceName = device.getName();
                    }
            }
        }
        // Uses the same mask as the read, so a view is written only when its value was read. With
        // a null device this passes resource id 0.
        if ((dirtyFlags & 0x13L) != 0) {

            this.deviceIcon.setImageResource(deviceIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The text is set to null when there is no device.
            TextViewBindingAdapter.setText(this.deviceName, deviceName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Exactly one of the two views is visible, and a null device counts as offline:
            // statusIcon GONE, statusText VISIBLE.
            this.statusIcon.setVisibility(deviceOnlineViewVISIBLEViewGONE);
            this.statusText.setVisibility(deviceOnlineViewGONEViewVISIBLE);
        }
    }
    /**
     * Uses the default binding component. Whether the row is added to root depends on
     * attachToRoot.
     */
    public static ItemviewDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemviewDeviceListBinding>inflate(inflater, R.layout.itemview_device_list, root, attachToRoot, bindingComponent);
    }
    public static ItemviewDeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then hands the view to bind for the tag check.
     */
    public static ItemviewDeviceListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.itemview_device_list, null, false), bindingComponent);
    }
    public static ItemviewDeviceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewDeviceListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag. Any other tag, including null, throws
        // instead of miscasting the views.
        if(!"layout/itemview_device_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemviewDeviceListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): device.icon
        flag 2 (0x4L): device.name
        flag 3 (0x8L): device.online
        flag 4 (0x10L): null
        flag 5 (0x20L): device.online is false
        flag 6 (0x40L): device.online is true
        flag 7 (0x80L): device.online is false
        flag 8 (0x100L): device.online is true
    flag mapping end*/
}
