/*
 * Binds DeviceTaskList's views and sends clicks on the add_task button to its onViewClicked. The
 * constructor looks up each view in the inflated root. It keeps the add_task view so unbind can
 * later detach its listener. unbind nulls the fragment's fields and removes that listener, and it
 * may run only once.
 */
package cn.galbetia.laike.fragment.deviceTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

public class DeviceTaskList_ViewBinding implements Unbinder {
  private DeviceTaskList target;

  private View addTaskView;

  @UiThread
  public DeviceTaskList_ViewBinding(final DeviceTaskList target, View source) {
    this.target = target;

    target.icNoDeviceTask = Utils.findRequiredViewAsType(source, R.id.ic_no_device_task, "field 'icNoDeviceTask'", ImageView.class);
    target.noDeviceTask = Utils.findRequiredViewAsType(source, R.id.no_device_task, "field 'noDeviceTask'", TextView.class);
    // One lookup serves both the addTask field and the click handler, and the message names both
    // in case the view is missing.
    View view = Utils.findRequiredView(source, R.id.add_task, "field 'addTask' and method 'onViewClicked'");
    target.addTask = Utils.castView(view, R.id.add_task, "field 'addTask'", Button.class);
    // Kept so unbind can remove the click listener after the fragment's field has been nulled.
    addTaskView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one burst of taps opens
    // AddDeviceTask once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.deviceTaskList = Utils.findRequiredViewAsType(source, R.id.device_task_list, "field 'deviceTaskList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTaskList target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icNoDeviceTask = null;
    target.noDeviceTask = null;
    target.addTask = null;
    target.swipeLayout = null;
    target.deviceTaskList = null;

    // Removing the listener stops a late tap from reaching the fragment after its views are gone.
    addTaskView.setOnClickListener(null);
    addTaskView = null;
  }
}
