// Stand-in for android.databinding.adapters.CompoundButtonBindingAdapter of the Android data-binding
// runtime library (com.android.databinding:library), which no registry serves.
package android.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Checked-state setter used by the bindings.
 */
public class CompoundButtonBindingAdapter {

    /**
     * Changes the state only when it differs, so no change listener fires for an equal value.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
