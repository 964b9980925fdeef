package cn.galbetia.laike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scroll view of the control screen that can keep every touch from its children, so no control
 * reacts while the device is offline.
 */
public class DeviceScrollView extends ScrollView {

    private boolean childrenClickable = true;

    public DeviceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildrenClickable(boolean childrenClickable) {
        this.childrenClickable = childrenClickable;
    }

    /**
     * When children are not clickable every touch stays with this view and its touch listener.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !childrenClickable || super.onInterceptTouchEvent(ev);
    }
}
