/*
 * Wires AddDeviceStep1's next button to onViewClicked through a debouncing listener and undoes
 * this in unbind.
 */
package cn.galbetia.laike.fragment.addDevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * ButterKnife binding for AddDeviceStep1: sends clicks on next to onViewClicked.
 */
public class AddDeviceStep1_ViewBinding implements Unbinder {
  private AddDeviceStep1 target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View view2131755205;

  @UiThread
  public AddDeviceStep1_ViewBinding(final AddDeviceStep1 target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout has no R.id.next.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view2131755205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from holding the fragment.
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
  }
}
