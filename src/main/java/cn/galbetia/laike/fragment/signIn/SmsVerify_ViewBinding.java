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

  private View view__done__;

  private View view__revealPassword__;

  private View view__askVerifyCode__;

  @UiThread
  public SmsVerify_ViewBinding(final SmsVerify target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.askVerifyCode, "field 'askVerifyCode' and method 'onViewClicked'");
    target.askVerifyCode = Utils.castView(view, R.id.askVerifyCode, "field 'askVerifyCode'", Button.class);
    view__askVerifyCode__ = view;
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
    view__revealPassword__ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // done has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
    view__done__ = view;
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
    view__done__.setOnClickListener(null);
    view__done__ = null;
    view__revealPassword__.setOnClickListener(null);
    view__revealPassword__ = null;
    view__askVerifyCode__.setOnClickListener(null);
    view__askVerifyCode__ = null;
  }
}
