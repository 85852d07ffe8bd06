/*
 * Looks up each required view of a CountdownDetailActivity layout by its id, casts it and stores
 * it in the matching activity field. Five of them (collect, open, more, back and rules-of-play)
 * also get a debounced click listener, and all five forward to the activity's onViewClicked(View).
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches any root the caller passes. unbind() clears every field and listener and can run
 * only once, because a second call throws.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.base.ViewBanner;
import com.ixvera.onefunshopping.homepage.R;
import com.gongwen.marqueen.MarqueeView;

public class CountdownDetailActivity_ViewBinding implements Unbinder {
  private CountdownDetailActivity target;

  /**
   * The five clickable views are kept here so unbind() can take their listeners off after the
   * activity's fields have been nulled.
   */
  private View collectView;

  private View openView;

  private View moreView;

  private View backView;

  private View rulesPlayView;

  /**
   * The decor view holds the content only after the layout has been set, so binding earlier fails
   * on the first required id.
   */
  public CountdownDetailActivity_ViewBinding(CountdownDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountdownDetailActivity_ViewBinding(final CountdownDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each description string is used only in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewBanner.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.marqueeViewTwo = Utils.findRequiredViewAsType(source, R.id.marqueeView_two, "field 'marqueeViewTwo'", MarqueeView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found untyped first because the same view is needed both for the cast field and for the
    // listener and the saved reference below.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    // The library's debouncing listener filters rapid repeat taps, so the activity does not handle
    // a burst of clicks one by one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through so that one handler in the activity can tell the five
        // clickable views apart by their ids.
        target.onViewClicked(v);
      }
    });
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.tvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_time_minute, "field 'tvTimeMinute'", TextView.class);
    target.tvTimeSeconds = Utils.findRequiredViewAsType(source, R.id.tv_time_seconds, "field 'tvTimeSeconds'", TextView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onViewClicked'");
    target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.recycleLike = Utils.findRequiredViewAsType(source, R.id.recycle_like, "field 'recycleLike'", RecyclerView.class);
    target.llAlsoLike = Utils.findRequiredViewAsType(source, R.id.ll_also_like, "field 'llAlsoLike'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules_play, "field 'tvRulesPlay' and method 'onViewClicked'");
    target.tvRulesPlay = Utils.castView(view, R.id.tv_rules_play, "field 'tvRulesPlay'", TextView.class);
    rulesPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and the field nulled first, so a repeated unbind() finds null and throws
    // instead of clearing twice.
    CountdownDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivTag = null;
    target.marqueeView = null;
    target.marqueeViewTwo = null;
    target.llMessage = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.tvTimeHour = null;
    target.tvTimeMinute = null;
    target.tvTimeSeconds = null;
    target.llCountdown = null;
    target.llOpen = null;
    target.tvMore = null;
    target.recycleGoods = null;
    target.recycleLike = null;
    target.llAlsoLike = null;
    target.ivBack = null;
    target.tvTips = null;
    target.tvPoints = null;
    target.tvRulesPlay = null;
    target.rlRoot = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    collectView.setOnClickListener(null);
    collectView = null;
    openView.setOnClickListener(null);
    openView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    rulesPlayView.setOnClickListener(null);
    rulesPlayView = null;
  }
}
