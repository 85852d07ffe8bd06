/*
 * Connects HomePageFragment's fields to the views of its inflated layout and forwards clicks from
 * ten of them to the fragment's single onViewClicked handler. The two-argument constructor is the
 * only way in, so the caller must pass the fragment's root view as source. Each lookup either
 * returns the view or throws, so a layout missing any of the 26 bound ids stops binding at that
 * id. unbind nulls all 26 fields and removes the ten listeners; calling it twice throws
 * IllegalStateException.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.base.ViewBanner;
import com.ixvera.onefunshopping.homepage.R;
import com.gongwen.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as its already-cleared flag.
   */
  private HomePageFragment target;

  /**
   * One entry per clickable view, held only so unbind can remove its listener.
   */
  private View viewIvMessage;
  private View viewTvSearch;
  private View viewTvBlindBox;
  private View viewTvSports;
  private View viewTvShip;
  private View viewTvHelp;
  private View viewTvUnboxingMore;
  private View viewTvExplosionMore;
  private View viewTvHotMore;
  private View viewTvRecommendMore;

  /**
   * Every id is searched under source, so the fragment's view must already be inflated. Each
   * missing id throws IllegalStateException and ends binding at that point.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any view class at view_tab satisfies it.
    target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
    // Each clickable view is found once and cast for the fragment's field. The same uncast
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    // The listener captures the final target, so while it is set this view keeps the fragment
    // reachable. Repeat clicks that arrive in quick succession are dropped before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // castView throws IllegalStateException if the view at the banner id is not a ViewBanner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_blind_box, "field 'tvBlindBox' and method 'onViewClicked'");
    target.tvBlindBox = Utils.castView(view, R.id.tv_blind_box, "field 'tvBlindBox'", TextView.class);
    viewTvBlindBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sports, "field 'tvSports' and method 'onViewClicked'");
    target.tvSports = Utils.castView(view, R.id.tv_sports, "field 'tvSports'", TextView.class);
    viewTvSports = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ship, "field 'tvShip' and method 'onViewClicked'");
    target.tvShip = Utils.castView(view, R.id.tv_ship, "field 'tvShip'", TextView.class);
    viewTvShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // marqueeView and marqueeViewTips are separate MarqueeView fields bound from distinct ids,
    // marqueeView and marqueeView_tips.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.tv_unboxing_more, "field 'tvUnboxingMore' and method 'onViewClicked'");
    target.tvUnboxingMore = Utils.castView(view, R.id.tv_unboxing_more, "field 'tvUnboxingMore'", TextView.class);
    viewTvUnboxingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each section's RecyclerView is bound as a plain field; only the matching "more" text views
    // above receive click listeners.
    target.recyclerUnboxing = Utils.findRequiredViewAsType(source, R.id.recycler_unboxing, "field 'recyclerUnboxing'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_explosion_more, "field 'tvExplosionMore' and method 'onViewClicked'");
    target.tvExplosionMore = Utils.castView(view, R.id.tv_explosion_more, "field 'tvExplosionMore'", TextView.class);
    viewTvExplosionMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerExplosion = Utils.findRequiredViewAsType(source, R.id.recycler_explosion, "field 'recyclerExplosion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "field 'tvHotMore' and method 'onViewClicked'");
    target.tvHotMore = Utils.castView(view, R.id.tv_hot_more, "field 'tvHotMore'", TextView.class);
    viewTvHotMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recyclerHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend_more, "field 'tvRecommendMore' and method 'onViewClicked'");
    target.tvRecommendMore = Utils.castView(view, R.id.tv_recommend_more, "field 'tvRecommendMore'", TextView.class);
    viewTvRecommendMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommend'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Field names and ids differ here and below: recycleTitle reads recycle_title and viewPager
    // reads viewpage. The lookup goes by id, so the id string is what must match the layout.
    target.recycleTitle = Utils.findRequiredViewAsType(source, R.id.recycle_title, "field 'recycleTitle'", RecyclerView.class);
    target.tvDeliveredNum = Utils.findRequiredViewAsType(source, R.id.tv_delivered_num, "field 'tvDeliveredNum'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.marqueeViewTips = Utils.findRequiredViewAsType(source, R.id.marqueeView_tips, "field 'marqueeViewTips'", MarqueeView.class);
    target.llExplosion = Utils.findRequiredViewAsType(source, R.id.ll_explosion, "field 'llExplosion'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so even if a later step fails, another unbind call
    // will throw.
    this.target = null;

    // After these assignments, code in the fragment that reads any of these fields gets a
    // NullPointerException.
    target.viewTab = null;
    target.ivMessage = null;
    target.tvSearch = null;
    target.llTitle = null;
    target.banner = null;
    target.tvBlindBox = null;
    target.tvSports = null;
    target.tvShip = null;
    target.tvHelp = null;
    target.marqueeView = null;
    target.tvUnboxingMore = null;
    target.recyclerUnboxing = null;
    target.tvExplosionMore = null;
    target.recyclerExplosion = null;
    target.tvHotMore = null;
    target.recyclerHot = null;
    target.tvRecommendMore = null;
    target.recyclerRecommend = null;
    target.refresh = null;
    target.recycleTitle = null;
    target.tvDeliveredNum = null;
    target.viewPager = null;
    target.marqueeViewTips = null;
    target.llExplosion = null;
    target.llHot = null;
    target.llRecommend = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding no longer reaches the fragment through a listener.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvBlindBox.setOnClickListener(null);
    viewTvBlindBox = null;
    viewTvSports.setOnClickListener(null);
    viewTvSports = null;
    viewTvShip.setOnClickListener(null);
    viewTvShip = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
    viewTvUnboxingMore.setOnClickListener(null);
    viewTvUnboxingMore = null;
    viewTvExplosionMore.setOnClickListener(null);
    viewTvExplosionMore = null;
    viewTvHotMore.setOnClickListener(null);
    viewTvHotMore = null;
    viewTvRecommendMore.setOnClickListener(null);
    viewTvRecommendMore = null;
  }
}
