package cn.galbetia.laike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar with a label above it showing the amount it stands for. The bar runs from 0 to
 * max - min and the label shows progress + min, e.g. with min 50 and max 1000 progress 150 shows
 * "200ml".
 */
public class SeekBarIndicated extends LinearLayout {

    private TextView indicator;
    private SeekBar seekBar;
    private int min = 0;
    private int max = 100;
    private SeekBar.OnSeekBarChangeListener listener;

    public SeekBarIndicated(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The label follows every change; the caller's listener gets the inner SeekBar.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showValue();
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
        updateRange();
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMin(int min) {
        this.min = min;
        updateRange();
    }

    public void setMax(int max) {
        this.max = max;
        updateRange();
    }

    /**
     * Sets the bar's progress, counted from min: setValue(150) with min 50 shows "200ml".
     */
    public void setValue(int value) {
        seekBar.setProgress(value);
    }

    private void updateRange() {
        seekBar.setMax(max - min);
        showValue();
    }

    private void showValue() {
        indicator.setText((seekBar.getProgress() + min) + "ml");
    }
}
