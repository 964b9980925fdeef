/*
 * Connects a DeviceControlActivity to the views of its layout and to its click handler, and later
 * undoes both links. The constructor finds each view by id under a root view, casts it to the type
 * of the matching activity field and writes it there. A missing view or a wrong type stops binding
 * with an exception that names the field. Twenty clickable views also get a debouncing listener
 * that forwards the clicked view to the activity's single onViewClicked method, and the binder
 * keeps its own reference to each of those views. unbind must run exactly once; it clears every
 * activity field it set and detaches every listener it added.
 */
package cn.galbetia.laike.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;
import cn.galbetia.laike.widget.DeviceScrollView;
import cn.galbetia.laike.widget.SeekBarIndicated;
import cn.galbetia.laike.widget.SwitchView;

public class DeviceControlActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value marks the bindings as
   * already cleared and makes a second unbind throw.
   */
  private DeviceControlActivity target;

  /**
   * Each View field of this kind holds one clickable view whose listener was set in the
   * constructor, kept only so unbind can remove that listener again; there is one per
   * onViewClicked binding, twenty in all.
   */
  private View view2131624140;

  private View view2131624147;

  private View view2131624152;

  private View view2131624153;

  private View view2131624154;

  private View view2131624155;

  private View view2131624156;

  private View view2131624157;

  private View view2131624158;

  private View view2131624159;

  private View view2131624160;

  private View view2131624161;

  private View view2131624166;

  private View view2131624172;

  private View view2131624178;

  private View view2131624180;

  private View view2131624183;

  private View view2131624185;

  private View view2131624175;

  private View view2131624174;

  /**
   * Searches from the window's decor view, so each id may sit anywhere in the activity's content;
   * the layout must already be in place when this runs, or the first required lookup throws.
   */
  @UiThread
  public DeviceControlActivity_ViewBinding(DeviceControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view passed as source and must run on the main thread, as the
   * annotation declares, because it reads views and sets their listeners. If a lookup throws
   * partway, fields assigned before it stay set, later ones stay null, and no binder exists to
   * unbind them.
   */
  @UiThread
  public DeviceControlActivity_ViewBinding(final DeviceControlActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup and its cast, so the uncast View
    // can be stored in a binder field and given a listener.
    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step; the quoted text
    // only labels the field in the exception thrown when the id is absent or the view has another
    // type.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBarIndicated, "field 'mSeekBar'", SeekBarIndicated.class);
    target.mRiskTips = Utils.findRequiredViewAsType(source, R.id.risk_tips, "field 'mRiskTips'", TextView.class);
    target.mRiskTipsContainer = Utils.findRequiredViewAsType(source, R.id.risk_tips_container, "field 'mRiskTipsContainer'", TextView.class);
    target.mIvRawOne = Utils.findRequiredViewAsType(source, R.id.iv_raw_one, "field 'mIvRawOne'", ImageView.class);
    target.mIvRawTwo = Utils.findRequiredViewAsType(source, R.id.iv_raw_two, "field 'mIvRawTwo'", ImageView.class);
    target.mIvRawThree = Utils.findRequiredViewAsType(source, R.id.iv_raw_three, "field 'mIvRawThree'", ImageView.class);
    // Clickable views take two steps: findRequiredView with a label naming both the field and the
    // method for its error, then castView to the field's type, because the same View object also
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.ll_raw_item, "field 'mLlRawItem' and method 'onViewClicked'");
    target.mLlRawItem = Utils.castView(view, R.id.ll_raw_item, "field 'mLlRawItem'", LinearLayout.class);
    // Stored so unbind can later remove the listener set just below; without this reference the
    // listener, which holds target, would stay on the view.
    view2131624140 = view;
    // The library's debouncing listener calls doClick only for a click it accepts; after one click
    // it ignores further clicks until a post to the main thread re-enables them, and that gate is
    // shared by all such listeners, so two taps on different views within one frame give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view itself, so onViewClicked must tell the twenty
        // sources apart from that argument alone.
        target.onViewClicked(p0);
      }
    });
    // The three clean images are plain fields; only the LinearLayout that follows receives clicks,
    // mirroring the raw row above.
    target.mIvCleanOne = Utils.findRequiredViewAsType(source, R.id.iv_clean_one, "field 'mIvCleanOne'", ImageView.class);
    target.mIvCleanTwo = Utils.findRequiredViewAsType(source, R.id.iv_clean_two, "field 'mIvCleanTwo'", ImageView.class);
    target.mIvCleanThree = Utils.findRequiredViewAsType(source, R.id.iv_clean_three, "field 'mIvCleanThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean_item, "field 'mLlCleanItem' and method 'onViewClicked'");
    target.mLlCleanItem = Utils.castView(view, R.id.ll_clean_item, "field 'mLlCleanItem'", LinearLayout.class);
    view2131624147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView is bound the same way as the layouts and images; only the class given to castView
    // changes.
    view = Utils.findRequiredView(source, R.id.tv_look_history, "field 'mTvLookHistory' and method 'onViewClicked'");
    target.mTvLookHistory = Utils.castView(view, R.id.tv_look_history, "field 'mTvLookHistory'", TextView.class);
    view2131624152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_water_50 through iv_water_500 each get their own field and listener, six in all, yet
    // every one reaches the same handler.
    view = Utils.findRequiredView(source, R.id.iv_water_50, "field 'mIvWater50' and method 'onViewClicked'");
    target.mIvWater50 = Utils.castView(view, R.id.iv_water_50, "field 'mIvWater50'", ImageView.class);
    view2131624153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_water_100, "field 'mIvWater100' and method 'onViewClicked'");
    target.mIvWater100 = Utils.castView(view, R.id.iv_water_100, "field 'mIvWater100'", ImageView.class);
    view2131624154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_water_150, "field 'mIvWater150' and method 'onViewClicked'");
    target.mIvWater150 = Utils.castView(view, R.id.iv_water_150, "field 'mIvWater150'", ImageView.class);
    view2131624155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_water_200, "field 'mIvWater200' and method 'onViewClicked'");
    target.mIvWater200 = Utils.castView(view, R.id.iv_water_200, "field 'mIvWater200'", ImageView.class);
    view2131624156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_water_300, "field 'mIvWater300' and method 'onViewClicked'");
    target.mIvWater300 = Utils.castView(view, R.id.iv_water_300, "field 'mIvWater300'", ImageView.class);
    view2131624157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_water_500, "field 'mIvWater500' and method 'onViewClicked'");
    target.mIvWater500 = Utils.castView(view, R.id.iv_water_500, "field 'mIvWater500'", ImageView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSwSwitch is a SwitchView and gets no listener here, so any reaction to its state has to be
    // set up by the activity itself.
    target.mSwSwitch = Utils.findRequiredViewAsType(source, R.id.sw_switch, "field 'mSwSwitch'", SwitchView.class);
    target.mChushuiAccount = Utils.findRequiredViewAsType(source, R.id.chushui_account, "field 'mChushuiAccount'", TextView.class);
    // iv_four through iv_nine are clickable images; the matching tv_four through tv_nine texts are
    // bound at the end of the constructor without listeners.
    view = Utils.findRequiredView(source, R.id.iv_four, "field 'mIvFour' and method 'onViewClicked'");
    target.mIvFour = Utils.castView(view, R.id.iv_four, "field 'mIvFour'", ImageView.class);
    view2131624159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five, "field 'mIvFive' and method 'onViewClicked'");
    target.mIvFive = Utils.castView(view, R.id.iv_five, "field 'mIvFive'", ImageView.class);
    view2131624160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_six, "field 'mIvSix' and method 'onViewClicked'");
    target.mIvSix = Utils.castView(view, R.id.iv_six, "field 'mIvSix'", ImageView.class);
    view2131624161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seven, "field 'mIvSeven' and method 'onViewClicked'");
    target.mIvSeven = Utils.castView(view, R.id.iv_seven, "field 'mIvSeven'", ImageView.class);
    view2131624166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eight, "field 'mIvEight' and method 'onViewClicked'");
    target.mIvEight = Utils.castView(view, R.id.iv_eight, "field 'mIvEight'", ImageView.class);
    view2131624172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine, "field 'mIvNine' and method 'onViewClicked'");
    target.mIvNine = Utils.castView(view, R.id.iv_nine, "field 'mIvNine'", ImageView.class);
    view2131624178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three filter rows binds a text, a tip image and a percentage text as plain
    // fields; only the enclosing LinearLayout listens for clicks.
    target.mTvFilterOne = Utils.findRequiredViewAsType(source, R.id.tv_filter_one, "field 'mTvFilterOne'", TextView.class);
    target.mIvFilterOneTip = Utils.findRequiredViewAsType(source, R.id.iv_filter_one_tip, "field 'mIvFilterOneTip'", ImageView.class);
    target.mTvFilterOneFreePercentage = Utils.findRequiredViewAsType(source, R.id.tv_filter_one_free_percentage, "field 'mTvFilterOneFreePercentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_one, "field 'mLlFilterOne' and method 'onViewClicked'");
    target.mLlFilterOne = Utils.castView(view, R.id.ll_filter_one, "field 'mLlFilterOne'", LinearLayout.class);
    view2131624180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFilterTwo = Utils.findRequiredViewAsType(source, R.id.tv_filter_two, "field 'mTvFilterTwo'", TextView.class);
    target.mIvFilterTwoTip = Utils.findRequiredViewAsType(source, R.id.iv_filter_two_tip, "field 'mIvFilterTwoTip'", ImageView.class);
    target.mTvFilterTwoFreePercentage = Utils.findRequiredViewAsType(source, R.id.tv_filter_two_free_percentage, "field 'mTvFilterTwoFreePercentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_two, "field 'mLlFilterTwo' and method 'onViewClicked'");
    target.mLlFilterTwo = Utils.castView(view, R.id.ll_filter_two, "field 'mLlFilterTwo'", LinearLayout.class);
    view2131624183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFilterThree = Utils.findRequiredViewAsType(source, R.id.tv_filter_three, "field 'mTvFilterThree'", TextView.class);
    target.mIvFilterThreeTip = Utils.findRequiredViewAsType(source, R.id.iv_filter_three_tip, "field 'mIvFilterThreeTip'", ImageView.class);
    target.mTvFilterThreeFreePercentage = Utils.findRequiredViewAsType(source, R.id.tv_filter_three_free_percentage, "field 'mTvFilterThreeFreePercentage'", TextView.class);
    // mImageView is looked up between the third filter's texts and its layout; its position only
    // matters for which fields are already set if a lookup throws.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_three, "field 'mLlFilterThree' and method 'onViewClicked'");
    target.mLlFilterThree = Utils.castView(view, R.id.ll_filter_three, "field 'mLlFilterThree'", LinearLayout.class);
    view2131624185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is cast to DeviceScrollView, so the layout must declare that class under
    // scrollview or binding fails.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", DeviceScrollView.class);
    // findRequiredView without a cast returns a plain View, so mViewMask accepts whatever class
    // the layout declares under view_mask.
    target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", TextView.class);
    target.mIvCleanwaterQuality = Utils.findRequiredViewAsType(source, R.id.clean_water_quality, "field 'mIvCleanwaterQuality'", TextView.class);
    target.mIvRawwaterQuality = Utils.findRequiredViewAsType(source, R.id.raw_water_quality, "field 'mIvRawwaterQuality'", TextView.class);
    // iv_back and iv_more are the last two clickable views; their binder fields are the last two
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131624175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_four through tv_nine are text-only counterparts of the clickable images and need no
    // binder field because nothing must be detached from them.
    target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mTvFour'", TextView.class);
    target.mTvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'mTvFive'", TextView.class);
    target.mTvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'mTvSix'", TextView.class);
    target.mTvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'mTvSeven'", TextView.class);
    target.mTvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'mTvEight'", TextView.class);
    target.mTvNine = Utils.findRequiredViewAsType(source, R.id.tv_nine, "field 'mTvNine'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides this must still call this version to clear the
   * fields and listeners set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the rest of the method can still
    // clear the activity's fields while this binder already reports itself as cleared.
    DeviceControlActivity target = this.target;
    // A second call finds target null and throws, so each binder supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of the bound views, and a later call through
    // any of these fields by the activity throws a NullPointerException instead of acting on a
    // stale view.
    target.mSeekBar = null;
    target.mRiskTips = null;
    target.mRiskTipsContainer = null;
    target.mIvRawOne = null;
    target.mIvRawTwo = null;
    target.mIvRawThree = null;
    target.mLlRawItem = null;
    target.mIvCleanOne = null;
    target.mIvCleanTwo = null;
    target.mIvCleanThree = null;
    target.mLlCleanItem = null;
    target.mTvLookHistory = null;
    target.mIvWater50 = null;
    target.mIvWater100 = null;
    target.mIvWater150 = null;
    target.mIvWater200 = null;
    target.mIvWater300 = null;
    target.mIvWater500 = null;
    target.mSwSwitch = null;
    target.mChushuiAccount = null;
    target.mIvFour = null;
    target.mIvFive = null;
    target.mIvSix = null;
    target.mIvSeven = null;
    target.mIvEight = null;
    target.mIvNine = null;
    target.mTvFilterOne = null;
    target.mIvFilterOneTip = null;
    target.mTvFilterOneFreePercentage = null;
    target.mLlFilterOne = null;
    target.mTvFilterTwo = null;
    target.mIvFilterTwoTip = null;
    target.mTvFilterTwoFreePercentage = null;
    target.mLlFilterTwo = null;
    target.mTvFilterThree = null;
    target.mIvFilterThreeTip = null;
    target.mTvFilterThreeFreePercentage = null;
    target.mImageView = null;
    target.mLlFilterThree = null;
    target.mScrollview = null;
    target.mViewMask = null;
    target.mIvTitle = null;
    target.mIvCleanwaterQuality = null;
    target.mIvRawwaterQuality = null;
    target.mIvBack = null;
    target.mIvMore = null;
    target.mTvFour = null;
    target.mTvFive = null;
    target.mTvSix = null;
    target.mTvSeven = null;
    target.mTvEight = null;
    target.mTvNine = null;

    // Removing each listener matters because every anonymous listener captured the final target;
    // left attached, the view would keep the activity reachable. The stored View fields exist only
    // for this step and are nulled right after, so the binder lets go of the views too.
    view2131624140.setOnClickListener(null);
    view2131624140 = null;
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624152.setOnClickListener(null);
    view2131624152 = null;
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624155.setOnClickListener(null);
    view2131624155 = null;
    view2131624156.setOnClickListener(null);
    view2131624156 = null;
    view2131624157.setOnClickListener(null);
    view2131624157 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624159.setOnClickListener(null);
    view2131624159 = null;
    view2131624160.setOnClickListener(null);
    view2131624160 = null;
    view2131624161.setOnClickListener(null);
    view2131624161 = null;
    view2131624166.setOnClickListener(null);
    view2131624166 = null;
    view2131624172.setOnClickListener(null);
    view2131624172 = null;
    view2131624178.setOnClickListener(null);
    view2131624178 = null;
    view2131624180.setOnClickListener(null);
    view2131624180 = null;
    view2131624183.setOnClickListener(null);
    view2131624183 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
    view2131624175.setOnClickListener(null);
    view2131624175 = null;
    // iv_more is detached last; after this the binder holds neither the activity nor any view, and
    // no call it made in the constructor remains in effect.
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
  }
}
