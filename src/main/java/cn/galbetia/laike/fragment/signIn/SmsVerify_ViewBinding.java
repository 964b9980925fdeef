package cn.galbetia.laike.fragment.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * Binds SmsVerify's fields and sends clicks on done, revealPassword and askVerifyCode to
 * onViewClicked.
 */
public class SmsVerify_ViewBinding implements Unbinder {
  private SmsVerify target;

  private View view2131755462;

  private View view2131755533;

  private View view2131755538;

  @UiThread
  public SmsVerify_ViewBinding(final SmsVerify target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.askVerifyCode, "field 'askVerifyCode' and method 'onViewClicked'");
    target.askVerifyCode = Utils.castView(view, R.id.askVerifyCode, "field 'askVerifyCode'", Button.class);
    view2131755538 = view;
    // The debouncing listener drops a repeated tap until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.revealPassword, "field 'revealPassword' and method 'onViewClicked'");
    target.revealPassword = Utils.castView(view, R.id.revealPassword, "field 'revealPassword'", ImageView.class);
    view2131755533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // done has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
    view2131755462 = view;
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
    SmsVerify target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.askVerifyCode = null;
    target.verifyCode = null;
    target.password = null;
    target.revealPassword = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755462.setOnClickListener(null);
    view2131755462 = null;
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755538.setOnClickListener(null);
    view2131755538 = null;
  }
}
