package cn.galbetia.laike.activity.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * Sends clicks on the sign-in and sign-up buttons of SignInUpActivity to onViewClicked. The
 * activity has no bound fields, so unbind only detaches the listeners.
 */
public class SignInUpActivity_ViewBinding implements Unbinder {
  private SignInUpActivity target;

  private View view2131755534;

  private View view2131755537;

  @UiThread
  public SignInUpActivity_ViewBinding(SignInUpActivity target) {
    // Looks the views up under the window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInUpActivity_ViewBinding(final SignInUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signIn, "method 'onViewClicked'");
    view2131755534 = view;
    // The debouncing listener drops a repeated tap, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signUp, "method 'onViewClicked'");
    view2131755537 = view;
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
    SignInUpActivity target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
    view2131755537.setOnClickListener(null);
    view2131755537 = null;
  }
}
