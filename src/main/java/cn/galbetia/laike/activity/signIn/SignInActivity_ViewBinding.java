package cn.galbetia.laike.activity.signIn;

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
 * Binds SignInActivity's fields and sends clicks on the four clickable views to onViewClicked.
 * Saripaar validates the phone and password fields, so they must be bound before validate() runs.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View view2131755533;

  private View view2131755534;

  private View view2131755536;

  private View view2131755535;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Looks the views up under the window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.revealPassword, "field 'revealPassword' and method 'onViewClicked'");
    target.revealPassword = Utils.castView(view, R.id.revealPassword, "field 'revealPassword'", ImageView.class);
    view2131755533 = view;
    // The debouncing listener drops a repeated tap until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetPassword, "field 'resetPassword' and method 'onViewClicked'");
    target.resetPassword = Utils.castView(view, R.id.resetPassword, "field 'resetPassword'", TextView.class);
    view2131755536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signIn, "field 'signIn' and method 'onViewClicked'");
    target.signIn = Utils.castView(view, R.id.signIn, "field 'signIn'", Button.class);
    view2131755534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // verCodeSignIn has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.verCodeSignIn, "method 'onViewClicked'");
    view2131755535 = view;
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
    SignInActivity target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;
    target.revealPassword = null;
    target.resetPassword = null;
    target.signIn = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
    view2131755536.setOnClickListener(null);
    view2131755536 = null;
    view2131755535.setOnClickListener(null);
    view2131755535 = null;
  }
}
