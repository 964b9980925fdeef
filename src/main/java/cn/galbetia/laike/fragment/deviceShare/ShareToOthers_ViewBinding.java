package cn.galbetia.laike.fragment.deviceShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * Binds ShareToOthers' phone field. There are no click handlers, so unbind only clears it.
 */
public class ShareToOthers_ViewBinding implements Unbinder {
  private ShareToOthers target;

  @UiThread
  public ShareToOthers_ViewBinding(ShareToOthers target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToOthers target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
  }
}
