/*
 * Binds one Task to a list row: its time, action and repeat strings fill three text views, and its
 * statusOpen flag sets whether a switch is checked. setTask registers the task for change events
 * and, with onChangeTask, marks one dirty bit per property. invalidateAll marks a bit that forces
 * all four views. executeBindings takes and clears the mask under the lock, calls only the getters
 * whose bits are set, and writes only the matching views. Rows are built through the static
 * inflate and bind methods, which check the layout's root tag.
 */
package cn.galbetia.laike.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;
import cn.galbetia.laike.model.Task;

public class ItemviewTaskListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so all five views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView action;
    private final ConstraintLayout rootLayout;
    public final TextView repeat;
    public final android.widget.Switch switchBtn;
    public final TextView time;
    /**
     * The bound task, which may be null. Then each text is set to null and the switch to
     * unchecked.
     */
    private Task mTask;
    /**
     * Bit 0 means the task was replaced; bits 1 to 4 mean time, action, repeat and statusOpen
     * changed; bit 5 means a full refresh. Starting at -1 leaves all bits dirty until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ItemviewTaskListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index order: 0 is the root, 1 time, 2 action, 3 repeat and 4 the switch. The casts below
        // depend on it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.action = (TextView) bindings[2];
        this.action.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repeat = (TextView) bindings[3];
        this.repeat.setTag(null);
        this.switchBtn = (android.widget.Switch) bindings[4];
        this.switchBtn.setTag(null);
        this.time = (TextView) bindings[1];
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 5, which is in every write mask (0x23, 0x25, 0x29, 0x31), so every view is
            // rewritten.
            mDirtyFlags = 32;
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
            // Only task is accepted. Any other id returns false and changes nothing.
            case BR.task:
                setTask((Task) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTask(Task Task) {
        // Watches the task through slot 0, the single slot from super(..., 1), so its property
        // changes arrive in onFieldChange.
        updateRegistration(0, Task);
        this.mTask = Task;
        synchronized (this) {
            // Bit 0 is in every mask, so a new task rewrites all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    public Task getTask() {
        return mTask;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched object. Other slots return false and request no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTask((Task) object, fieldId);
        }
        return false;
    }

    /**
     * Sets one bit per Task property and returns true so that a rebind is scheduled. BR._all acts
     * like a new task. Other ids return false, so those properties never refresh the row.
     */
    private boolean onChangeTask(Task object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // time changed
            case BR.time: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // action changed
            case BR.action: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // repeat changed
            case BR.repeat: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // statusOpen changed
            case BR.statusOpen: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Changes made during the writes set new
        // bits and cause a further pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean statusOpen = false;
        java.lang.String action = null;
        java.lang.String time = null;
        java.lang.String repeat = null;
        Task task = mTask;

        // 0x3f covers bits 0 to 5. If none is set, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is task, action or full refresh. Example: setTask sets 0x1, which passes all
            // four masks, so all four getters run. A later repeat change sets only 0x8, so only
            // the 0x29 read and write happen.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (task != null) {
                        // read task.action
                        action = task.getAction();
                    }
            }
            // 0x29 is task, repeat or full refresh.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (task != null) {
                        // read task.repeat
                        repeat = task.getRepeat();
                    }
            }

            // 0x23 is task, time or full refresh.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (task != null) {
                        // read task.time
                        time = task.getTime();
                    }
            }
            // 0x31 is task, statusOpen or full refresh.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (task != null) {
                        // read task.statusOpen
                        statusOpen = task.isStatusOpen();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is set only when its value was
        // read.
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.action, action);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.repeat, repeat);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Goes only from model to view. This class sets no listener on the switch, so a tap on
            // it does not change the task.
            CompoundButtonBindingAdapter.setChecked(this.switchBtn, statusOpen);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Null when no task is bound.
            TextViewBindingAdapter.setText(this.time, time);
        }
    }
    public static ItemviewTaskListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into the given parent through DataBindingUtil with the given component.
     */
    public static ItemviewTaskListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemviewTaskListBinding>inflate(inflater, R.layout.itemview_task_list, root, attachToRoot, bindingComponent);
    }
    public static ItemviewTaskListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewTaskListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.itemview_task_list, null, false), bindingComponent);
    }
    public static ItemviewTaskListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemviewTaskListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws.
        if(!"layout/itemview_task_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemviewTaskListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): task.time
        flag 2 (0x4L): task.action
        flag 3 (0x8L): task.repeat
        flag 4 (0x10L): task.statusOpen
        flag 5 (0x20L): null
    flag mapping end*/
}
