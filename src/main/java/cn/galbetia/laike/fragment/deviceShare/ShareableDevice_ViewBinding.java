/*
 * Binds ShareableDevice's annotated fields to views in its inflated layout. The constructor finds
 * each view by id, assigns it to the fragment's field, and routes add_device clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and the click listener
 * and may run only once; ShareableDevice's callbacks therefore null-check the fields afterwards.
 */
package cn.galbetia.laike.fragment.deviceShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

public class ShareableDevice_ViewBinding implements Unbinder {
  private ShareableDevice target;

  private View addDeviceView;

  /**
   * Each findRequired call fails with an IllegalStateException naming the field if the id is
   * absent from source, so the layout must contain every bound view.
   */
  @UiThread
  public ShareableDevice_ViewBinding(final ShareableDevice target, View source) {
    this.target = target;

    target.shareableDeviceList = Utils.findRequiredViewAsType(source, R.id.shared_device_list, "field 'shareableDeviceList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.noShareableDeviceView = Utils.findRequiredViewAsType(source, R.id.no_shareable_device_view, "field 'noShareableDeviceView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_device, "field 'addDevice' and method 'onViewClicked'");
    target.addDevice = Utils.castView(view, R.id.add_device, "field 'addDevice'", Button.class);
    addDeviceView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseDeviceHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'chooseDeviceHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareableDevice target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareableDeviceList = null;
    target.swipeLayout = null;
    target.noShareableDeviceView = null;
    target.addDevice = null;
    target.chooseDeviceHint = null;

    // The listener is removed and the view reference dropped, so the button no longer holds a path
    // back to the fragment.
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
  }
}
