package cn.galbetia.laike.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * Binds DeviceListFragment's list views and sends clicks on tv_add_device to onViewClicked, which
 * starts the scanner.
 */
public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  private View view2131755566;

  @UiThread
  public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout.
    target.rcvDeviceList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvDeviceList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // tv_add_device has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_add_device, "method 'onViewClicked'");
    view2131755566 = view;
    // The debouncing listener drops a repeated tap, so one tap opens one scanner.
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
    DeviceListFragment target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDeviceList = null;
    target.swipeLayout = null;
    target.emptyView = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755566.setOnClickListener(null);
    view2131755566 = null;
  }
}
