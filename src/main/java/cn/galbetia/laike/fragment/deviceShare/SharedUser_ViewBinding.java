/*
 * Binds the four views that SharedUser uses by looking up each layout id in the inflated root.
 * unbind then nulls those fields, and SharedUser's server callbacks rely on that to tell that the
 * view is gone.
 */
package cn.galbetia.laike.fragment.deviceShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

public class SharedUser_ViewBinding implements Unbinder {
  private SharedUser target;

  @UiThread
  public SharedUser_ViewBinding(SharedUser target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw, so the layout must contain
    // all four views.
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'tvDeviceName'", TextView.class);
    target.sharedUserCount = Utils.findRequiredViewAsType(source, R.id.shared_user_count, "field 'sharedUserCount'", TextView.class);
    target.sharedUserList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'sharedUserList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedUser target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.sharedUserCount = null;
    target.sharedUserList = null;
  }
}
