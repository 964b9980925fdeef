package cn.galbetia.laike.fragment.addDevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * Sends clicks on AddDeviceStep3's next button to onViewClicked. The fragment has no bound fields.
 */
public class AddDeviceStep3_ViewBinding implements Unbinder {
  private AddDeviceStep3 target;

  private View view2131755205;

  @UiThread
  public AddDeviceStep3_ViewBinding(final AddDeviceStep3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view2131755205 = view;
    // The debouncing listener drops a repeated tap, so one tap moves on one step.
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
    AddDeviceStep3 target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
  }
}
