package cn.galbetia.laike.fragment.deviceShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * Binds ShareToOthersConfirm's phone text and share button, and sends share clicks to
 * onViewClicked.
 */
public class ShareToOthersConfirm_ViewBinding implements Unbinder {
  private ShareToOthersConfirm target;

  private View view2131755574;

  @UiThread
  public ShareToOthersConfirm_ViewBinding(final ShareToOthersConfirm target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", Button.class);
    view2131755574 = view;
    // The debouncing listener drops a repeated tap, so one tap shares once.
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
    ShareToOthersConfirm target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.share = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
  }
}
