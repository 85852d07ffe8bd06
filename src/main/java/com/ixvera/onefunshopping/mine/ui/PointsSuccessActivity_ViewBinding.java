/*
 * Links PointsSuccessActivity's three text view fields to views found by id, and sends clicks on
 * the records and home buttons to its onViewClicked through debouncing listeners. The two
 * clickable views are held separately so unbind can remove their listeners after nulling the
 * fields. unbind drops the target first, and a second call throws IllegalStateException.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;

public class PointsSuccessActivity_ViewBinding implements Unbinder {
  private PointsSuccessActivity target;

  private View tvViewRecordsView;
  private View tvBackHomepageView;

  public PointsSuccessActivity_ViewBinding(PointsSuccessActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PointsSuccessActivity_ViewBinding(final PointsSuccessActivity target, View source) {
    this.target = target;

    // tv_money only displays text, so it gets a field and no listener.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Each button is looked up once, cast into its field, and kept for unbind, which must detach
    // the listener from that same view instance.
    View view = Utils.findRequiredView(source, R.id.tv_view_records, "field 'tvViewRecords' and method 'onViewClicked'");
    target.tvViewRecords = Utils.castView(view, R.id.tv_view_records, "field 'tvViewRecords'", TextView.class);
    tvViewRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_homepage, "field 'tvBackHomepage' and method 'onViewClicked'");
    target.tvBackHomepage = Utils.castView(view, R.id.tv_back_homepage, "field 'tvBackHomepage'", TextView.class);
    tvBackHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsSuccessActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvViewRecords = null;
    target.tvBackHomepage = null;

    tvViewRecordsView.setOnClickListener(null);
    tvViewRecordsView = null;
    tvBackHomepageView.setOnClickListener(null);
    tvBackHomepageView = null;
  }
}
