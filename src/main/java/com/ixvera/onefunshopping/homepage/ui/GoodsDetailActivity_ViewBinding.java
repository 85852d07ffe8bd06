/*
 * Binds GoodsDetailActivity's view fields to the views with matching ids under a source view, and
 * sends clicks on seven of those views to target.onViewClicked. The constructor looks up each view
 * and casts it to the field's type before storing it on the target. For clickable views it also
 * keeps its own reference, so unbind can still reach them after the target fields are cleared.
 * unbind nulls every target field and detaches the listeners, and it works only once because a
 * second call throws.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.base.ViewBanner;
import com.ixvera.onefunshopping.homepage.R;
import com.gongwen.marqueen.MarqueeView;

/**
 * Holds the target plus the seven clickable views for the lifetime of a binding, from construction
 * until unbind.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the binding has already been released.
   */
  private GoodsDetailActivity target;

  /**
   * This field and the six like it below keep the clickable views apart from the target's fields,
   * because unbind nulls those fields before it removes the listeners.
   */
  private View rulesPlayView;

  private View moreView;

  private View backView;

  private View collectView;

  private View oneView;

  private View fiveView;

  private View unlimitedView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail on a missing id.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Butterknife required lookup throws IllegalStateException naming the field if the id is
   * absent, and castView throws if the view has a different type, so a layout mismatch fails here
   * rather than later.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused as scratch for every clickable view: find it, cast it into the target field, remember
    // it, then attach the listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewBanner.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules_play, "field 'tvRulesPlay' and method 'onViewClicked'");
    target.tvRulesPlay = Utils.castView(view, R.id.tv_rules_play, "field 'tvRulesPlay'", TextView.class);
    rulesPlayView = view;
    // Each listener passes the clicked View on, so one onViewClicked handles all seven views and
    // must branch on view.getId(); the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fields from here up to the next clickable view are only looked up and cast; they get no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvPb = Utils.findRequiredViewAsType(source, R.id.tv_pb, "field 'tvPb'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.marqueeViewTwo = Utils.findRequiredViewAsType(source, R.id.marqueeView_two, "field 'marqueeViewTwo'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.recycleLike = Utils.findRequiredViewAsType(source, R.id.recycle_like, "field 'recycleLike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_five, "field 'llFive' and method 'onViewClicked'");
    target.llFive = Utils.castView(view, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unlimited, "field 'llUnlimited' and method 'onViewClicked'");
    target.llUnlimited = Utils.castView(view, R.id.ll_unlimited, "field 'llUnlimited'", LinearLayout.class);
    unlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last five fields have no click handling and are only stored on the target.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llAlsoLike = Utils.findRequiredViewAsType(source, R.id.ll_also_like, "field 'llAlsoLike'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing this.target, so the fields below can still be
    // nulled through it.
    GoodsDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null views in the listener
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released even if a later line fails.
    this.target = null;

    target.banner = null;
    target.ivTag = null;
    target.tvRulesPlay = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.llNum = null;
    target.pb = null;
    target.tvPb = null;
    target.llProgress = null;
    target.marqueeView = null;
    target.marqueeViewTwo = null;
    target.tvMore = null;
    target.recycleGoods = null;
    target.recycleLike = null;
    target.ivBack = null;
    target.tvPoints = null;
    target.ivCollect = null;
    target.tvOne = null;
    target.llOne = null;
    target.tvFive = null;
    target.llFive = null;
    target.llUnlimited = null;
    target.llBottom = null;
    target.rlRoot = null;
    target.tvTips = null;
    target.llAlsoLike = null;
    target.llMessage = null;

    // Listener removal goes through the binding's own references because the matching target
    // fields were nulled above; each removed listener had captured the target.
    rulesPlayView.setOnClickListener(null);
    rulesPlayView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    unlimitedView.setOnClickListener(null);
    unlimitedView = null;
  }
}
