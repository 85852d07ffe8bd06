/*
 * Connects the points screen's layout to its four fields and to its one click handler, and later
 * undoes that connection. The back icon and the give-away button each get a debouncing listener
 * that passes the tapped view to onViewClicked, which tells them apart by id. Both views are also
 * kept here so that unbind can detach their listeners.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;

public class MineScoresActivity_ViewBinding implements Unbinder {
  private MineScoresActivity target;

  private View viewIvBack;

  private View viewTvGiveAwayPoints;

  /**
   * With no root view given, the lookups search the activity's whole window through its decor
   * view.
   */
  public MineScoresActivity_ViewBinding(MineScoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineScoresActivity_ViewBinding(final MineScoresActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found once, stored on the activity as ivBack, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups throw if a view is missing or is not the declared type, so the layout must
    // contain all of them.
    target.rlvTip = Utils.findRequiredViewAsType(source, R.id.rlv_tip, "field 'rlvTip'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvAccountPoints = Utils.findRequiredViewAsType(source, R.id.tv_account_points, "field 'tvAccountPoints'", TextView.class);
    // The give-away button is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_give_away_points, "method 'onViewClicked'");
    viewTvGiveAwayPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fails on a second call, then clears the activity's four fields and removes both listeners.
   * This breaks the links from the views back to the activity.
   */
  @Override
  public void unbind() {
    MineScoresActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlvTip = null;
    target.viewpager = null;
    target.tvAccountPoints = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGiveAwayPoints.setOnClickListener(null);
    viewTvGiveAwayPoints = null;
  }
}
