// Stand-in for android.databinding.DataBindingUtil of the Android data-binding runtime library
// (com.android.databinding:library), which no registry serves.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates data-binding layouts and creates their bindings through the app's DataBinderMapper.
 */
public class DataBindingUtil {
    private static DataBinderMapper sMapper = new DataBinderMapper();

    /**
     * No default component is ever set by the app, so the bindings get null.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Inflates the layout and binds its root. When the root is attached to the parent, the bound
     * view is the child the inflation added last.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            return bindLastChild(bindingComponent, parent, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * Sets the activity's content to the layout and binds the root that lands in the content
     * frame.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindLastChild(getDefaultComponent(), contentView, layoutId);
    }

    private static <T extends ViewDataBinding> T bindLastChild(DataBindingComponent bindingComponent, ViewGroup parent,
            int layoutId) {
        return bind(bindingComponent, parent.getChildAt(parent.getChildCount() - 1), layoutId);
    }

    /**
     * Creates the binding of the layout whose root is the given view; null when the mapper does
     * not know the layout.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
