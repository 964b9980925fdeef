package cn.galbetia.laike.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galbetia.laike.R;

/**
 * A row with a key text on the left and a value text on the right, like a CommonPreference row
 * but usable in any layout. Both texts come from the keyText and valueText attributes.
 */
public class KeyValueComponent extends LinearLayout {

    private TextView valueText;

    public KeyValueComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_key_value, this, true);
        valueText = findViewById(R.id.value_text);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueComponent);
        ((TextView) findViewById(R.id.key_text)).setText(typedArray.getString(R.styleable.KeyValueComponent_keyText));
        valueText.setText(typedArray.getString(R.styleable.KeyValueComponent_valueText));
        typedArray.recycle();
    }

    public void setValueText(String text) {
        valueText.setText(text);
    }
}
