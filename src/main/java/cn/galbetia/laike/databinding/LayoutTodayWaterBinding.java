/*
 * Shows a DeviceProperty's total, hot and cold cleaned-water strings in three text views of
 * layout_today_water, using the empty_water resource string for each while no device is set.
 * setDevice or setVariable stores and observes the device in slot 0, and onChangeDevice marks one
 * bit per changed property. executeBindings widens those bits in a local copy (0x20, 0x80 or 0x200
 * for a present device, 0x40, 0x100 or 0x400 for a missing one), reads the getters for the set
 * read bits, then picks between getter value and resource string for each text. tvLookHistory has
 * no expression and is exposed only as a view. After construction, mDirtyFlags changes only under
 * synchronized(this).
 */
package cn.galbetia.laike.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;

public class LayoutTodayWaterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tvLookHistory is found by id, in slot 4. Slots 0 to 3 are the root and the three bound
     * texts.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_look_history, 4);
    }
    // views
    private final android.widget.TextView tvCleanTotalWater;
    private final android.widget.TextView tvTodayCleanHotWater;
    public final android.widget.TextView tvLookHistory;
    private final android.widget.TextView tvTodayCleanColdWater;
    public final android.widget.LinearLayout todayWaterItem;
    // variables
    private cn.galbetia.laike.model.DeviceProperty mDevice;
    // Dirty Flag Values
    private long mDirtyFlags = -1L;

    public LayoutTodayWaterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-object slot; slot 0 is the device.
        super(bindingComponent, root, 1);
        // 5 is the size of the bindings array, so indices 0 to 4 are valid.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvCleanTotalWater = (android.widget.TextView) bindings[1];
        this.tvCleanTotalWater.setTag(null);
        this.tvTodayCleanHotWater = (android.widget.TextView) bindings[2];
        this.tvTodayCleanHotWater.setTag(null);
        this.tvLookHistory = (android.widget.TextView) bindings[4];
        this.tvTodayCleanColdWater = (android.widget.TextView) bindings[3];
        this.tvTodayCleanColdWater.setTag(null);
        this.todayWaterItem = (android.widget.LinearLayout) bindings[0];
        this.todayWaterItem.setTag(null);
        setRootTag(root);
        // All three texts show empty_water after the first pass, until a device is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in each text mask (0x13, 0x15, 0x19), so every text is recomputed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than BR.device return false, and a value that is not a DeviceProperty fails
        // the cast.
        if (BR.device == variableId) {
            setDevice((cn.galbetia.laike.model.DeviceProperty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(cn.galbetia.laike.model.DeviceProperty Device) {
        // Swaps the slot-0 observer to the new device, so the old object's property changes are no
        // longer heard.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            // 0x1 is in every text mask, so replacing the device recomputes all three texts, with
            // the fallback if it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    public cn.galbetia.laike.model.DeviceProperty getDevice() {
        return mDevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so other slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((cn.galbetia.laike.model.DeviceProperty) object, fieldId);
        }
        return false;
    }
    /**
     * Dirty bits: _all sets 0x1 (all texts); cleanTotalWater 0x2; todayCleanHotWater 0x4;
     * todayCleanColdWater 0x8. Hot and cold map in reverse order of their ids, and the masks in
     * executeBindings rely on exactly this pairing.
     */
    private boolean onChangeDevice(cn.galbetia.laike.model.DeviceProperty Device, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.cleanTotalWater) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.todayCleanColdWater) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.todayCleanHotWater) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock keeps changes that arrive mid-pass
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvCleanTotalWaterAndroidStringCleanTotalWaterAndCleanTotalWaterNull = null;
        boolean DeviceNull = false;
        java.lang.String deviceTodayCleanColdWater = null;
        java.lang.String deviceCleanTotalWater = null;
        java.lang.String tvTodayCleanColdWaterAndroidStringTodayCleanColdWaterAndTodayCleanColdWaterNull = null;
        cn.galbetia.laike.model.DeviceProperty Device = mDevice;
        java.lang.String deviceTodayCleanHotWater = null;
        java.lang.String tvTodayCleanHotWaterAndroidStringTodayCleanHotWaterAndTodayCleanHotWaterNull = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                // read device == null
                DeviceNull = (Device) == (null);
            // 0x15 (invalidate, device, hot) guards the hot text, 0x13 the total, and 0x19 the
            // cold. Each group adds a read bit when the device is present and a different bit when
            // it is not.
            if((dirtyFlags & 0x15L) != 0) {
                if(DeviceNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(DeviceNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(DeviceNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Example: only cold water changed on a present device, so dirtyFlags is 0x8. 0x8&0x19 is
        // nonzero, so 0x200 is added and getTodayCleanColdWater is read. The 0x13 and 0x15 tests
        // fail, so the total and hot texts are left untouched.
        if ((dirtyFlags & 0x200L) != 0) {
                if (Device != null) {
                    // read device.todayCleanColdWater
                    deviceTodayCleanColdWater = Device.getTodayCleanColdWater();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (Device != null) {
                    // read device.cleanTotalWater
                    deviceCleanTotalWater = Device.getCleanTotalWater();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (Device != null) {
                    // read device.todayCleanHotWater
                    deviceTodayCleanHotWater = Device.getTodayCleanHotWater();
                }
        }
        // With no device the text is the empty_water string from the view's resources. With a
        // device the getter's value is used as returned, even if it is null.
        if ((dirtyFlags & 0x15L) != 0) {
                // read device == null ? @string/empty_water : deviceTodayCleanHotWater
                tvTodayCleanHotWaterAndroidStringTodayCleanHotWaterAndTodayCleanHotWaterNull = ((DeviceNull) ? (this.tvTodayCleanHotWater.getResources().getString(R.string.empty_water)) : (deviceTodayCleanHotWater));
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // read device == null ? @string/empty_water : deviceCleanTotalWater
                tvCleanTotalWaterAndroidStringCleanTotalWaterAndCleanTotalWaterNull = ((DeviceNull) ? (this.tvCleanTotalWater.getResources().getString(R.string.empty_water)) : (deviceCleanTotalWater));
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // read device == null ? @string/empty_water : deviceTodayCleanColdWater
                tvTodayCleanColdWaterAndroidStringTodayCleanColdWaterAndTodayCleanColdWaterNull = ((DeviceNull) ? (this.tvTodayCleanColdWater.getResources().getString(R.string.empty_water)) : (deviceTodayCleanColdWater));
        }
        // Texts are written only after every value is chosen, each gated by the same mask that
        // chose it.
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCleanTotalWater, tvCleanTotalWaterAndroidStringCleanTotalWaterAndCleanTotalWaterNull);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayCleanHotWater, tvTodayCleanHotWaterAndroidStringTodayCleanHotWaterAndTodayCleanHotWaterNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayCleanColdWater, tvTodayCleanColdWaterAndroidStringTodayCleanColdWaterAndTodayCleanColdWaterNull);
        }
    }

    public static LayoutTodayWaterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTodayWaterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_today_water into root and returns the binding for it.
        return android.databinding.DataBindingUtil.<LayoutTodayWaterBinding>inflate(inflater, cn.galbetia.laike.R.layout.layout_today_water, root, attachToRoot, bindingComponent);
    }
    public static LayoutTodayWaterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTodayWaterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must add the returned root view itself.
        return bind(inflater.inflate(cn.galbetia.laike.R.layout.layout_today_water, null, false), bindingComponent);
    }
    public static LayoutTodayWaterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTodayWaterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, including an untagged view, before the
        // constructor casts its children.
        if (!"layout/layout_today_water_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTodayWaterBinding(bindingComponent, view);
    }
}
