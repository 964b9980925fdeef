/*
 * Connects the layout_filter_core views to a DeviceProperty and shows its three filter life-time
 * strings in three text views. setDevice (or setVariable with BR.device) stores the device,
 * observes it in slot 0 and marks a dirty bit. onFieldChange and onChangeDevice turn each later
 * property change into its own bit, and executeBindings then reads only the getters whose bits are
 * set and writes the matching texts. After construction, mDirtyFlags changes only inside
 * synchronized(this) blocks. Instances come from the static inflate and bind methods, and bind
 * rejects a view whose tag does not name this layout.
 */
package cn.galbetia.laike.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;

public class LayoutFilterCoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 14 of the bindings array. Slots 0 to 4 (root, container and the
     * three percentage texts) are not listed and are found by mapBindings without an id lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter_one, 5);
        sViewsWithIds.put(R.id.tv_filter_one, 6);
        sViewsWithIds.put(R.id.iv_filter_one_tip, 7);
        sViewsWithIds.put(R.id.ll_filter_two, 8);
        sViewsWithIds.put(R.id.tv_filter_two, 9);
        sViewsWithIds.put(R.id.iv_filter_two_tip, 10);
        sViewsWithIds.put(R.id.ll_filter_three, 11);
        sViewsWithIds.put(R.id.tv_filter_three, 12);
        sViewsWithIds.put(R.id.iv_filter_three_tip, 13);
        sViewsWithIds.put(R.id.imageView, 14);
    }
    // views
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView ivFilterOneTip;
    public final android.widget.ImageView ivFilterThreeTip;
    public final android.widget.ImageView ivFilterTwoTip;
    public final android.widget.LinearLayout llFilterOne;
    public final android.widget.LinearLayout llFilterThree;
    public final android.widget.LinearLayout llFilterTwo;
    // variables
    private cn.galbetia.laike.model.DeviceProperty mDevice;
    private final android.widget.LinearLayout llRoot;
    private final android.widget.LinearLayout llFilterContainer;
    public final android.widget.TextView tvFilterOne;
    public final android.widget.TextView tvFilterOneFreePercentage;
    public final android.widget.TextView tvFilterThree;
    public final android.widget.TextView tvFilterThreeFreePercentage;
    public final android.widget.TextView tvFilterTwo;
    public final android.widget.TextView tvFilterTwoFreePercentage;
    // Dirty Flag Values
    private long mDirtyFlags = -1L;

    public LayoutFilterCoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed-object slots; slot 0 holds the device registered in
        // setDevice.
        super(bindingComponent, root, 1);
        // 15 is the size of the bindings array, so indices 0 to 14 are valid.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[14];
        this.ivFilterOneTip = (android.widget.ImageView) bindings[7];
        this.ivFilterThreeTip = (android.widget.ImageView) bindings[13];
        this.ivFilterTwoTip = (android.widget.ImageView) bindings[10];
        this.llFilterOne = (android.widget.LinearLayout) bindings[5];
        this.llFilterThree = (android.widget.LinearLayout) bindings[11];
        this.llFilterTwo = (android.widget.LinearLayout) bindings[8];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the views mapped from slots 0 to 4; views found by id are left as
        // they are.
        this.llRoot.setTag(null);
        this.llFilterContainer = (android.widget.LinearLayout) bindings[1];
        this.llFilterContainer.setTag(null);
        this.tvFilterOne = (android.widget.TextView) bindings[6];
        this.tvFilterOneFreePercentage = (android.widget.TextView) bindings[2];
        this.tvFilterOneFreePercentage.setTag(null);
        this.tvFilterThree = (android.widget.TextView) bindings[12];
        this.tvFilterThreeFreePercentage = (android.widget.TextView) bindings[4];
        this.tvFilterThreeFreePercentage.setTag(null);
        this.tvFilterTwo = (android.widget.TextView) bindings[9];
        this.tvFilterTwoFreePercentage = (android.widget.TextView) bindings[3];
        this.tvFilterTwoFreePercentage.setTag(null);
        setRootTag(root);
        // The first executeBindings pass writes all three texts, which stay null until a device is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the flag instead of OR-ing it in: 0x10 lies in every text mask (0x13,
            // 0x15, 0x19), so it already covers any bits it replaces.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.device is accepted, and false tells the caller the id is not handled here. A
        // value of the wrong type with this id throws ClassCastException at the cast.
        if (BR.device == variableId) {
            setDevice((cn.galbetia.laike.model.DeviceProperty) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(cn.galbetia.laike.model.DeviceProperty Device) {
        // Moves the slot-0 observer from the old device to the new one, so the replaced object's
        // changes stop reaching onFieldChange. With null no device is observed, and the texts
        // become null on the next pass.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            // 0x1 is in all three masks, so a new device rewrites every text.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself that its device variable changed, then
        // schedules executeBindings.
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    public cn.galbetia.laike.model.DeviceProperty getDevice() {
        return mDevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((cn.galbetia.laike.model.DeviceProperty) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a device property id into a dirty bit: _all sets 0x1, which every text reads; the
     * first filter sets 0x2, the second 0x4 and the third 0x8. Any other id
     * returns false and causes no rebind.
     */
    private boolean onChangeDevice(cn.galbetia.laike.model.DeviceProperty Device, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.firstFilterLifeTIme) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.secondFilterLifeTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.thridFilterLifeTIme) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets bits that survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceSecondFilterLifeTime = null;
        java.lang.String deviceFirstFilterLifeTIme = null;
        cn.galbetia.laike.model.DeviceProperty Device = mDevice;
        java.lang.String deviceThridFilterLifeTIme = null;

        // 0x1f is the union of all five bits. Example: only the second filter changed, so
        // dirtyFlags is 0x4. Then 0x4&0x13 and 0x4&0x19 are 0 while 0x4&0x15 is 0x4, so only
        // getSecondFilterLifeTime is read and only tvFilterTwoFreePercentage is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                // With no device the string stays null, and the text view is later set to null.
                if (Device != null) {
                    // read device.firstFilterLifeTIme
                    deviceFirstFilterLifeTIme = Device.getFirstFilterLifeTIme();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (Device != null) {
                    // read device.thridFilterLifeTIme
                    deviceThridFilterLifeTIme = Device.getThridFilterLifeTIme();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (Device != null) {
                    // read device.secondFilterLifeTime
                    deviceSecondFilterLifeTime = Device.getSecondFilterLifeTime();
                }
            }
        }
        // Each write uses the same mask as its read, so a text is written only when its string was
        // just fetched.
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterOneFreePercentage, deviceFirstFilterLifeTIme);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterThreeFreePercentage, deviceThridFilterLifeTIme);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterTwoFreePercentage, deviceSecondFilterLifeTime);
        }
    }

    public static LayoutFilterCoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFilterCoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it if asked, and returns this
        // binding for it.
        return android.databinding.DataBindingUtil.<LayoutFilterCoreBinding>inflate(inflater, cn.galbetia.laike.R.layout.layout_filter_core, root, attachToRoot, bindingComponent);
    }
    public static LayoutFilterCoreBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFilterCoreBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root view, which must carry the tag checked in
        // bind.
        return bind(inflater.inflate(cn.galbetia.laike.R.layout.layout_filter_core, null, false), bindingComponent);
    }
    public static LayoutFilterCoreBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFilterCoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, throws here instead of failing the
        // casts in the constructor.
        if (!"layout/layout_filter_core_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFilterCoreBinding(bindingComponent, view);
    }
}
