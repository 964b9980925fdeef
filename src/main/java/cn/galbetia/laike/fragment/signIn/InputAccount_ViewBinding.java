package cn.galbetia.laike.fragment.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

/**
 * Binds InputAccount's phone field and sends clicks on next to onViewClicked, which validates it.
 */
public class InputAccount_ViewBinding implements Unbinder {
  private InputAccount target;

  private View view2131755205;

  @UiThread
  public InputAccount_ViewBinding(final InputAccount target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // next has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view2131755205 = view;
    // The debouncing listener drops a repeated tap until the first one has been handled.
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
    InputAccount target = this.target;
    // A second call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;

    // Listeners are removed so the views no longer hold the target.
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
  }
}
