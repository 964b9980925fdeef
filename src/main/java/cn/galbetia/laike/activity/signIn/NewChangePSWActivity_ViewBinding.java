/*
 * Wires NewChangePSWActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id and stores it into the activity's field. For each of the five
 * clickable views it installs a debouncing listener that forwards to onViewClicked, and keeps that
 * view so unbind can detach it. unbind clears every field and listener once, and a second call
 * throws.
 */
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

public class NewChangePSWActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private NewChangePSWActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The same holds for the other
   * view fields below.
   */
  private View view7f0900a4;

  private View view7f0900a6;

  private View view7f0900a9;

  private View view7f0900aa;

  private View view7f0900ab;

  @UiThread
  public NewChangePSWActivity_ViewBinding(NewChangePSWActivity target) {
    // Binds against the activity's whole window decor view, so every id in its layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewChangePSWActivity_ViewBinding(final NewChangePSWActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field when the id is missing from the layout or the view has
    // another type.
    target.mOldpassword = Utils.findRequiredViewAsType(source, R.id.oldpassword, "field 'mOldpassword'", EditText.class);
    // Views that are both fields and click targets are looked up once, cast into the field, and
    // cached for unbind.
    view = Utils.findRequiredView(source, R.id.revealoldpassword, "field 'mRevealoldpassword' and method 'onViewClicked'");
    target.mRevealoldpassword = Utils.castView(view, R.id.revealoldpassword, "field 'mRevealoldpassword'", ImageView.class);
    view7f0900a9 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewpassword = Utils.findRequiredViewAsType(source, R.id.newpassword, "field 'mNewpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.revealnewpassword, "field 'mRevealnewpassword' and method 'onViewClicked'");
    target.mRevealnewpassword = Utils.castView(view, R.id.revealnewpassword, "field 'mRevealnewpassword'", ImageView.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.confirm_new_password, "field 'mConfirmNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reveal_confirm_password, "field 'mRevealConfirmPassword' and method 'onViewClicked'");
    target.mRevealConfirmPassword = Utils.castView(view, R.id.reveal_confirm_password, "field 'mRevealConfirmPassword'", ImageView.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'mDone' and method 'onViewClicked'");
    target.mDone = Utils.castView(view, R.id.done, "field 'mDone'", Button.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_old_psw, "field 'mForgetOldPsw' and method 'onViewClicked'");
    target.mForgetOldPsw = Utils.castView(view, R.id.forget_old_psw, "field 'mForgetOldPsw'", TextView.class);
    view7f0900a6 = view;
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
    NewChangePSWActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldpassword = null;
    target.mRevealoldpassword = null;
    target.mNewpassword = null;
    target.mRevealnewpassword = null;
    target.mConfirmNewPassword = null;
    target.mRevealConfirmPassword = null;
    target.mDone = null;
    target.mForgetOldPsw = null;

    // Detaching listeners stops the views from holding the activity through the anonymous listener
    // classes.
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
