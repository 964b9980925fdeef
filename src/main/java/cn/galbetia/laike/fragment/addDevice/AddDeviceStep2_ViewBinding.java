package cn.galbetia.laike.fragment.addDevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * Binds AddDeviceStep2's fields by R.id name. Its @OnClick gives raw resource numbers, so the
 * click lookups use those numbers as written; they must equal R.id.password, R.id.next and
 * R.id.wifi_tip.
 */
public class AddDeviceStep2_ViewBinding implements Unbinder {
  private AddDeviceStep2 target;

  private View view2131755399;

  private View view2131755205;

  private View view2131755292;

  @UiThread
  public AddDeviceStep2_ViewBinding(final AddDeviceStep2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ScrollView.class);
    target.ssid = Utils.findRequiredViewAsType(source, R.id.ssid, "field 'ssid'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    view = Utils.findRequiredView(source, 2131755399, "method 'onViewClicked'");
    view2131755399 = view;
    // The debouncing listener drops a repeated tap until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755205, "method 'onViewClicked'");
    view2131755205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755292, "method 'onViewClicked'");
    view2131755292 = view;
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
    AddDeviceStep2 target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.ssid = null;
    target.password = null;
    target.next = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;
  }
}
