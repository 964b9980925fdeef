/*
 * Renders a support-library preference row through the preference_common layout, keeping the row's
 * icons, texts and visibilities in a CommonPreferenceDelegate built from the XML attributes. Each
 * bind pushes the delegate's stored values into the row view, so a setValueText change shows only
 * on the next bind.
 */
package cn.galbetia.laike.preference;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;

import cn.galbetia.laike.R;

public class CommonPreference extends Preference{

    private CommonPreferenceDelegate commonPreferenceDelegate;

    public CommonPreference(Context context) {
        this(context, null);
    }

    public CommonPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Set before any bind so the view holder inflated for this preference contains the ids the
        // delegate looks up.
        setLayoutResource(R.layout.preference_common);
        commonPreferenceDelegate = new CommonPreferenceDelegate(context, attrs);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        commonPreferenceDelegate.flushData(holder.itemView);
    }

    public void setValueText(String valueText) {
        commonPreferenceDelegate.setValueText(valueText);
    }
}
