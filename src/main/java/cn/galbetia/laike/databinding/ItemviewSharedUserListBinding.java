/*
 * Shows the phone of an ACDeviceUser in a list row, next to a cancel-share text view. Only
 * setSharedUser and invalidateAll mark the row dirty. The user object is never registered for
 * change events, so edits to it after it is set show up only on the next of those calls.
 * executeBindings takes and clears the dirty mask under the lock and writes the phone text, which
 * is null when no user is set. cancelShare has no binding of its own and is only exposed as a
 * public field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;

import com.accloud.service.ACDeviceUser;

public class ItemviewSharedUserListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The cancel view has no binding expression, so mapBindings finds it by its resource id and
     * puts it at index 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_share, 2);
    }
    // views
    public final TextView cancelShare;
    private final RelativeLayout rootLayout;
    public final TextView sharedUserPhone;
    /**
     * The user whose phone is shown, which may be null.
     */
    private ACDeviceUser mSharedUser;
    /**
     * Bit 0 means the user was replaced and bit 1 means a full refresh. Starting at -1 leaves both
     * bits dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemviewSharedUserListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so nothing is ever watched and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Its tag is not cleared, since it was found by id rather than by a binding tag.
        this.cancelShare = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Index 1 is the phone text and index 0 is the root.
        this.sharedUserPhone = (TextView) bindings[1];
        this.sharedUserPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, which the only mask (0x3) contains, so the phone is rewritten.
            mDirtyFlags = 2;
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
        // Only sharedUser is accepted. Other ids return false and leave the row as it is.
        switch (variableId) {
            case BR.sharedUser:
                setSharedUser((ACDeviceUser) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSharedUser(ACDeviceUser SharedUser) {
        // There is no updateRegistration call here. The user is held but not observed.
        this.mSharedUser = SharedUser;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sharedUser);
        // Schedules executeBindings instead of running it at once.
        super.requestRebind();
    }

    public ACDeviceUser getSharedUser() {
        return mSharedUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false requests no rebind for any slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a setter call during the write
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ACDeviceUser sharedUser = mSharedUser;
        java.lang.String sharedUserPhone = null;

        // 0x3 means a new user or a full refresh. Either one reads the phone again; with a null
        // user it stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sharedUser != null) {
                    // read sharedUser.phone
                    sharedUserPhone = sharedUser.getPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask, so the text is written only when the phone was read.
            TextViewBindingAdapter.setText(this.sharedUserPhone, sharedUserPhone);
        }
    }
    public static ItemviewSharedUserListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewSharedUserListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil with the given component.
        return DataBindingUtil.<ItemviewSharedUserListBinding>inflate(inflater, R.layout.itemview_shared_user_list, root, attachToRoot, bindingComponent);
    }
    public static ItemviewSharedUserListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewSharedUserListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.itemview_shared_user_list, null, false), bindingComponent);
    }
    public static ItemviewSharedUserListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewSharedUserListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, throws instead of being bound.
        if(!"layout/itemview_shared_user_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemviewSharedUserListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): sharedUser
        flag 1 (0x2L): null
    flag mapping end*/
}
