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
 * Binds ChangePSWActivity's fields and sends clicks on done, revealPassword and askVerifyCode to
 * onViewClicked. The activity uses fragment_sms_verify as its layout, which must therefore also
 * hold devideline and tv.
 */
public class ChangePSWActivity_ViewBinding implements Unbinder {
  private ChangePSWActivity target;

  private View view2131755462;

  private View view2131755533;

  private View view2131755538;

  @UiThread
  public ChangePSWActivity_ViewBinding(ChangePSWActivity target) {
    // Looks the views up under the window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePSWActivity_ViewBinding(final ChangePSWActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type.
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'mVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.askVerifyCode, "field 'mAskVerifyCode' and method 'onViewClicked'");
    target.mAskVerifyCode = Utils.castView(view, R.id.askVerifyCode, "field 'mAskVerifyCode'", Button.class);
    view2131755538 = view;
    // The debouncing listener drops a repeated tap until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.revealPassword, "field 'mRevealPassword' and method 'onViewClicked'");
    target.mRevealPassword = Utils.castView(view, R.id.revealPassword, "field 'mRevealPassword'", ImageView.class);
    view2131755533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'mDone' and method 'onViewClicked'");
    target.mDone = Utils.castView(view, R.id.done, "field 'mDone'", Button.class);
    view2131755462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDevideline = Utils.findRequiredViewAsType(source, R.id.devideline, "field 'mDevideline'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePSWActivity target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyCode = null;
    target.mAskVerifyCode = null;
    target.mPassword = null;
    target.mRevealPassword = null;
    target.mDone = null;
    target.mDevideline = null;
    target.mTv = null;
    target.mPhone = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755462.setOnClickListener(null);
    view2131755462 = null;
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755538.setOnClickListener(null);
    view2131755538 = null;
  }
}
