/*
 * Data binding for the device-control screen: it holds typed references to the screen's views and
 * passes one DeviceProperty into two included layouts, today's water and filter core. Setting the
 * property, or a whole-object change it reports, marks dirty bits and requests a rebind;
 * executeBindings later clears the bits and pushes the property into both child bindings.
 * Instances come from the inflate or bind factories, and bind rejects a view without the expected
 * layout tag.
 */
package cn.galbetia.laike.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;

public class ActivityDeviceControlBinding extends android.databinding.ViewDataBinding {
    /**
     * sIncludes and sViewsWithIds tell mapBindings where each included binding and each view with
     * an id goes in the 13-slot array the constructor reads.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1, content, hosts the two includes, whose bindings land in slots 2 and
        // 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_today_water", "layout_filter_core"},
            new int[] {2,3},
            new int[] {cn.galbetia.laike.R.layout.layout_today_water,
                cn.galbetia.laike.R.layout.layout_filter_core});
        // Views with ids take slots 4 through 12; slot 0 is the root and slot 1 the content
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galbetia.laike.R.id.iv_title, 4);
        sViewsWithIds.put(cn.galbetia.laike.R.id.iv_back, 5);
        sViewsWithIds.put(cn.galbetia.laike.R.id.iv_more, 6);
        sViewsWithIds.put(cn.galbetia.laike.R.id.scrollview, 7);
        sViewsWithIds.put(cn.galbetia.laike.R.id.risk_tips_container, 8);
        sViewsWithIds.put(cn.galbetia.laike.R.id.single_water_top_line, 9);
        sViewsWithIds.put(cn.galbetia.laike.R.id.line, 10);
        sViewsWithIds.put(cn.galbetia.laike.R.id.view_mask, 11);
        sViewsWithIds.put(cn.galbetia.laike.R.id.risk_tips, 12);
    }
    // views
    public final android.widget.LinearLayout content;
    public final android.view.View line;
    public final android.widget.TextView riskTips;
    public final android.widget.TextView riskTipsContainer;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivMore;
    public final cn.galbetia.laike.widget.DeviceScrollView scrollview;
    public final android.view.View singleWaterTopLine;
    public final android.widget.TextView ivTitle;
    public final android.view.View viewMask;
    private final android.widget.LinearLayout mboundView0;
    private final cn.galbetia.laike.databinding.LayoutTodayWaterBinding mboundView1;
    private final cn.galbetia.laike.databinding.LayoutFilterCoreBinding mboundView11;
    private cn.galbetia.laike.model.DeviceProperty mDevicepropertyxml;

    public ActivityDeviceControlBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceControlBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which the setter fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.content = (android.widget.LinearLayout) bindings[1];
        // The tags on content and the root served mapBindings; clearing them leaves the views'
        // tags free.
        this.content.setTag(null);
        this.line = (android.view.View) bindings[10];
        this.riskTips = (android.widget.TextView) bindings[12];
        this.riskTipsContainer = (android.widget.TextView) bindings[8];
        this.ivBack = (android.widget.ImageView) bindings[5];
        this.ivMore = (android.widget.ImageView) bindings[6];
        this.scrollview = (cn.galbetia.laike.widget.DeviceScrollView) bindings[7];
        this.singleWaterTopLine = (android.view.View) bindings[9];
        this.ivTitle = (android.widget.TextView) bindings[4];
        this.viewMask = (android.view.View) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galbetia.laike.databinding.LayoutTodayWaterBinding) bindings[2];
        // Marks each include as a child of this binding, so a rebind requested by a child goes
        // through this one.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (cn.galbetia.laike.databinding.LayoutFilterCoreBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // mDirtyFlags starts at all ones and invalidateAll narrows it to 0x2, so the first
        // executeBindings still pushes the property, even null, into both includes.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 means rebind everything and already covers bit
                // 0x1; a later setter call adds 0x1, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        // Each include keeps its own dirty flags, so it must be invalidated separately.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since executeBindings runs them as part of
        // this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false, so the caller knows nothing was set.
            case BR.devicepropertyxml:
                setDevicepropertyxml((cn.galbetia.laike.model.DeviceProperty) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDevicepropertyxml(cn.galbetia.laike.model.DeviceProperty Devicepropertyxml) {
        // Registers a change listener on the new object under local field 0 and drops the one on
        // any previous object, so onFieldChange hears only from the current property.
        updateRegistration(0, Devicepropertyxml);
        this.mDevicepropertyxml = Devicepropertyxml;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.devicepropertyxml);
        super.requestRebind();
    }
    public cn.galbetia.laike.model.DeviceProperty getDevicepropertyxml() {
        return mDevicepropertyxml;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only id registered, by updateRegistration in the setter; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDevicepropertyxml((cn.galbetia.laike.model.DeviceProperty) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevicepropertyxml(cn.galbetia.laike.model.DeviceProperty Devicepropertyxml, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, BR._all, marks the property dirty; a change to one field
            // returns false and triggers no rebind here.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during execution
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galbetia.laike.model.DeviceProperty devicepropertyxml = mDevicepropertyxml;
        // 0x3 covers both the setter bit 0x1 and the invalidate bit 0x2; for example, after
        // invalidateAll the flags are 0x2, 0x2 & 0x3 is non-zero, and both includes receive the
        // property.
        if ((dirtyFlags & 0x3L) != 0) {

                mboundView1.setDevice(devicepropertyxml);
                mboundView11.setDevice(devicepropertyxml);
        }
        // Runs each include's pending bindings on every pass, whether or not the property changed,
        // so their own dirty flags are handled here.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }

    public static ActivityDeviceControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one step; attachToRoot decides
        // whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_device_control, root, attachToRoot, bindingComponent);
    }

    public static ActivityDeviceControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceControlBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and then checked by bind like any other
        // view.
        return bind(inflater.inflate(R.layout.activity_device_control, null, false), bindingComponent);
    }

    public static ActivityDeviceControlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceControlBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry the generated layout tag
        if (!"layout/activity_device_control_0".equals(view.getTag())) {
            // Any other tag, null included, ends in a RuntimeException naming the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceControlBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
