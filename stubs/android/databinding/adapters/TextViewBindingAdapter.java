// Stand-in for android.databinding.adapters.TextViewBindingAdapter of the Android data-binding
// runtime library (com.android.databinding:library), which no registry serves.
package android.databinding.adapters;

import android.widget.TextView;

/**
 * Text setter used by the bindings.
 */
public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from what the view shows, so an unchanged value does not
     * reset the view. A null text counts as the same as an empty one.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        String newText = text == null ? "" : text.toString();
        if (newText.contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
