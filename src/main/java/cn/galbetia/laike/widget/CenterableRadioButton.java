package cn.galbetia.laike.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A radio button whose button, left drawable and text are drawn together in the middle of its
 * width instead of at its left edge.
 */
public class CenterableRadioButton extends AppCompatRadioButton {

    public CenterableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Content is laid out from the left, then moved as a block in onDraw.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = getPaint().measureText(getText().toString());
        float contentWidth = getCompoundPaddingLeft() + textWidth + getCompoundPaddingRight();
        float offset = (getWidth() - contentWidth) / 2;
        if (offset > 0) {
            canvas.translate(offset, 0);
        }
        super.onDraw(canvas);
    }
}
