package cn.galbetia.laike.activity.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * Binds VerCodeSignIn's fields and sends clicks on the sign-in and ask-code buttons to
 * onViewClicked.
 */
public class VerCodeSignIn_ViewBinding implements Unbinder {
  private VerCodeSignIn target;

  private View view2131755534;

  private View view2131755538;

  @UiThread
  public VerCodeSignIn_ViewBinding(VerCodeSignIn target) {
    // Looks the views up under the window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerCodeSignIn_ViewBinding(final VerCodeSignIn target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.askVerifyCode, "field 'askVerifyCode' and method 'onViewClicked'");
    target.askVerifyCode = Utils.castView(view, R.id.askVerifyCode, "field 'askVerifyCode'", Button.class);
    view2131755538 = view;
    // The debouncing listener drops a repeated tap, so one tap asks for one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signIn, "field 'signIn' and method 'onViewClicked'");
    target.signIn = Utils.castView(view, R.id.signIn, "field 'signIn'", Button.class);
    view2131755534 = view;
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
    VerCodeSignIn target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.askVerifyCode = null;
    target.password = null;
    target.signIn = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
    view2131755538.setOnClickListener(null);
    view2131755538 = null;
  }
}
