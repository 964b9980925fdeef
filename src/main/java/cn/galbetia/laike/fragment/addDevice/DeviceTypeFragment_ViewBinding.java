/*
 * Wires two rows of DeviceTypeFragment's inflated view: each row is found by id, cast into the
 * fragment's KeyValueComponent field, and given a debounced listener that passes the tapped view
 * to onViewClicked. The rows are also kept in this binding's own fields, so unbind can detach
 * their listeners after clearing the target and the fragment's fields.
 */
package cn.galbetia.laike.fragment.addDevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;
import cn.galbetia.laike.widget.KeyValueComponent;

/**
 * Binds DeviceTypeFragment's two device-kind rows and sends their clicks to onViewClicked.
 */
public class DeviceTypeFragment_ViewBinding implements Unbinder {
  private DeviceTypeFragment target;

  /**
   * Holds the airPurifier row so unbind can still reach it after the fragment's field is set to
   * null.
   */
  private View view2131755567;

  private View view2131755568;

  @UiThread
  public DeviceTypeFragment_ViewBinding(final DeviceTypeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no airPurifier view; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.airPurifier, "field 'airPurifier' and method 'onViewClicked'");
    // Throws if the found view is not a KeyValueComponent.
    target.airPurifier = Utils.castView(view, R.id.airPurifier, "field 'airPurifier'", KeyValueComponent.class);
    view2131755567 = view;
    // The debouncing listener drops a repeated tap, so one tap opens one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.airRefresh, "field 'airRefresh' and method 'onViewClicked'");
    target.airRefresh = Utils.castView(view, R.id.airRefresh, "field 'airRefresh'", KeyValueComponent.class);
    view2131755568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTypeFragment target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airPurifier = null;
    target.airRefresh = null;

    // Removing the listeners drops each one's captured reference to the fragment.
    view2131755567.setOnClickListener(null);
    view2131755567 = null;
    view2131755568.setOnClickListener(null);
    view2131755568 = null;
  }
}
