// Stand-in for android.databinding.DataBindingComponent of the Android data-binding runtime library
// (com.android.databinding:library), which no registry serves.
package android.databinding;

/**
 * Carries instance binding adapters to the bindings. The app declares none, so it has no members
 * and is only passed through.
 */
public interface DataBindingComponent {
}
