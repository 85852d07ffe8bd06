/*
 * Connects MainActivity's annotated fields to views found under a root view and forwards clicks on
 * the four tab containers to onViewClicked. The constructor looks up each required view, failing
 * with the quoted field description if one is absent. It keeps the four tab containers so their
 * listeners can be removed later. unbind clears the activity's fields and removes those listeners,
 * and it may run only once.
 */
package com.ixvera.onefunshopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

  /**
   * unbind sets this to null and uses that to detect a second call.
   */
  private MainActivity target;
  private View frontPageTabView;
  private View sortTabView;
  private View pointsMallTabView;
  private View mineTabView;

  /**
   * Binds against the window's decor view, so views anywhere in the activity's layout can be
   * found.
   */
  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.ivFrontPageTab = Utils.findRequiredViewAsType(source, R.id.iv_front_page_tab, "field 'ivFrontPageTab'", ImageView.class);
    target.tvFrontPageTab = Utils.findRequiredViewAsType(source, R.id.tv_front_page_tab, "field 'tvFrontPageTab'", TextView.class);
    View view;
    // Each tab container is first found as a plain view, so the same view can be cast into the
    // field, stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_front_page_tab, "field 'llFrontPageTab' and method 'onViewClicked'");
    target.llFrontPageTab = Utils.castView(view, R.id.ll_front_page_tab, "field 'llFrontPageTab'", LinearLayout.class);
    frontPageTabView = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops clicks arriving before the
    // previous one has been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSortTab = Utils.findRequiredViewAsType(source, R.id.iv_sort_tab, "field 'ivSortTab'", ImageView.class);
    target.tvSortTab = Utils.findRequiredViewAsType(source, R.id.tv_sort_tab, "field 'tvSortTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_tab, "field 'llSortTab' and method 'onViewClicked'");
    target.llSortTab = Utils.castView(view, R.id.ll_sort_tab, "field 'llSortTab'", LinearLayout.class);
    sortTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPointsMallTab = Utils.findRequiredViewAsType(source, R.id.iv_points_mall_tab, "field 'ivPointsMallTab'", ImageView.class);
    target.tvPointsMallTab = Utils.findRequiredViewAsType(source, R.id.tv_points_mall_tab, "field 'tvPointsMallTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_points_mall_tab, "field 'llPointsMallTab' and method 'onViewClicked'");
    target.llPointsMallTab = Utils.castView(view, R.id.ll_points_mall_tab, "field 'llPointsMallTab'", LinearLayout.class);
    pointsMallTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMineTab = Utils.findRequiredViewAsType(source, R.id.iv_mine_tab, "field 'ivMineTab'", ImageView.class);
    target.tvMineTab = Utils.findRequiredViewAsType(source, R.id.tv_mine_tab, "field 'tvMineTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_tab, "field 'llMineTab' and method 'onViewClicked'");
    target.llMineTab = Utils.castView(view, R.id.ll_mine_tab, "field 'llMineTab'", LinearLayout.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, then nulls each view reference so the
    // activity holds no views after unbinding.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flChange = null;
    target.ivFrontPageTab = null;
    target.tvFrontPageTab = null;
    target.llFrontPageTab = null;
    target.ivSortTab = null;
    target.tvSortTab = null;
    target.llSortTab = null;
    target.ivPointsMallTab = null;
    target.tvPointsMallTab = null;
    target.llPointsMallTab = null;
    target.ivMineTab = null;
    target.tvMineTab = null;
    target.llMineTab = null;
    target.llBottom = null;

    // Listeners are removed through the stored tab views, because the activity's own fields were
    // already nulled above.
    frontPageTabView.setOnClickListener(null);
    frontPageTabView = null;
    sortTabView.setOnClickListener(null);
    sortTabView = null;
    pointsMallTabView.setOnClickListener(null);
    pointsMallTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
