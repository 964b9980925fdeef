/*
 * Holds the key and value icons, texts and visibility modes read from CommonPreference styled
 * attributes, and copies them onto a row view on request. The constructor reads them once;
 * flushData runs on every bind and rewrites all five child views from these fields, so it can run
 * repeatedly on reused rows.
 */
package cn.galbetia.laike.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galbetia.laike.R;

public class CommonPreferenceDelegate {

    private Drawable keyIcon;
    private String keyText;
    private Drawable valueIcon;
    private String valueText;
    /**
     * Hold View visibility constants from XML and default to VISIBLE when the attribute is absent.
     * With null attrs nothing is read, so these stay 0, which equals View.VISIBLE, while the icons
     * and texts stay null.
     */
    private int valueIconVisibility;
    private int valueTextVisibility;

    public CommonPreferenceDelegate(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonPreference);
            keyIcon = typedArray.getDrawable(R.styleable.CommonPreference_keyIcon);
            keyText = typedArray.getString(R.styleable.CommonPreference_keyText);
            valueIcon = typedArray.getDrawable(R.styleable.CommonPreference_valueIcon);
            valueText = typedArray.getString(R.styleable.CommonPreference_valueText);
            valueIconVisibility = typedArray.getInt(R.styleable.CommonPreference_valueIconVisibility, View.VISIBLE);
            valueTextVisibility = typedArray.getInt(R.styleable.CommonPreference_valueTextVisibility, View.VISIBLE);
            // Recycling returns the TypedArray to the framework pool, so it must come after all
            // reads.
            typedArray.recycle();
        }
    }

    /**
     * Requires a view containing key_icon, key_text, value_icon and value_text; if one is missing,
     * findViewById returns null and the following call throws.
     */
    public void flushData(View view) {
        ((ImageView) view.findViewById(R.id.key_icon)).setImageDrawable(keyIcon);
        ((TextView) view.findViewById(R.id.key_text)).setText(keyText);
        ((ImageView) view.findViewById(R.id.value_icon)).setImageDrawable(valueIcon);
        int tempVisibility = 0;
        // Only VISIBLE and INVISIBLE pass through; any other int, including GONE or an unexpected
        // attribute value such as 5, becomes GONE.
        switch (valueIconVisibility) {
            case View.VISIBLE:
                tempVisibility = View.VISIBLE;
                break;
            case View.INVISIBLE:
                tempVisibility = View.INVISIBLE;
                break;
            default:
                tempVisibility = View.GONE;
                break;
        }
        view.findViewById(R.id.value_icon).setVisibility(tempVisibility);
        ((TextView) view.findViewById(R.id.value_text)).setText(valueText);
        switch (valueTextVisibility) {
            case View.VISIBLE:
                tempVisibility = View.VISIBLE;
                break;
            case View.INVISIBLE:
                tempVisibility = View.INVISIBLE;
                break;
            default:
                tempVisibility = View.GONE;
                break;
        }
        view.findViewById(R.id.value_text).setVisibility(tempVisibility);
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
}
