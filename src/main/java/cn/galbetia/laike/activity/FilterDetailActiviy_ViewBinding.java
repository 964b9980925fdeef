/*
 * Binds the views of a FilterDetailActiviy to its fields and connects the buy button to the
 * activity's onViewClicked, then undoes both in unbind. The one-argument constructor searches the
 * activity's whole window, and the two-argument one takes any root view. Each ButterKnife lookup
 * throws if the id is missing or the view has another type, so the layout must contain every id
 * used here. The buy button is kept in a field so that unbind can detach its listener.
 */
package cn.galbetia.laike.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;

public class FilterDetailActiviy_ViewBinding implements Unbinder {
  private FilterDetailActiviy target;

  /**
   * Holds the buy button's view so that unbind can clear its click listener after the target is
   * released.
   */
  private View view2131755202;

  @UiThread
  public FilterDetailActiviy_ViewBinding(FilterDetailActiviy target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterDetailActiviy_ViewBinding(final FilterDetailActiviy target, View source) {
    this.target = target;

    View view;
    target.mFilter1 = Utils.findRequiredViewAsType(source, R.id.filter_1, "field 'mFilter1'", TextView.class);
    target.mFilter2 = Utils.findRequiredViewAsType(source, R.id.filter_2, "field 'mFilter2'", TextView.class);
    target.mFilter3 = Utils.findRequiredViewAsType(source, R.id.filter_3, "field 'mFilter3'", TextView.class);
    target.mFilterName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'mFilterName'", TextView.class);
    target.mFilterFree = Utils.findRequiredViewAsType(source, R.id.filter_free, "field 'mFilterFree'", TextView.class);
    target.mFilterFreeWater = Utils.findRequiredViewAsType(source, R.id.filter_free_water, "field 'mFilterFreeWater'", TextView.class);
    // The untyped view is kept after the cast because the click listener is set on it, and unbind
    // clears it through the field.
    view = Utils.findRequiredView(source, R.id.buy_filter, "field 'mBuyFilter' and method 'onViewClicked'");
    target.mBuyFilter = Utils.castView(view, R.id.buy_filter, "field 'mBuyFilter'", TextView.class);
    view2131755202 = view;
    // DebouncingOnClickListener ignores quick repeated taps, so a burst of taps does not start
    // several purchases through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mFilterIntroduce = Utils.findRequiredViewAsType(source, R.id.filter_introduce, "field 'mFilterIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDetailActiviy target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing views
    // that are no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilter1 = null;
    target.mFilter2 = null;
    target.mFilter3 = null;
    target.mFilterName = null;
    target.mFilterFree = null;
    target.mFilterFreeWater = null;
    target.mBuyFilter = null;
    target.mFilterIntroduce = null;

    view2131755202.setOnClickListener(null);
    view2131755202 = null;
  }
}
