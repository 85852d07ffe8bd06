/*
 * Binds PaySuccessActivity's annotated views and forwards clicks on the back area and the two
 * navigation buttons to its onViewClicked. The constructor looks up each id, checks its type and
 * stores the view in the activity field. unbind clears those fields, removes the three listeners,
 * and may run only once.
 */
package com.ixvera.onefunshopping.points_mall.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.points_mall.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to detect a repeated call.
   */
  private PaySuccessActivity target;

  /**
   * Kept for unbind, which detaches the listener set on it.
   */
  private View rlBackView;

  private View tvGoOrderView;

  private View tvGoHomeView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searches from the window's decor view, so all ids must belong to the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_back is missing or is not a RelativeLayout, and the description string names
    // the field and handler in the error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status, type and time views are display-only and get no listener.
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_order, "field 'tvGoOrder' and method 'onViewClicked'");
    target.tvGoOrder = Utils.castView(view, R.id.tv_go_order, "field 'tvGoOrder'", TextView.class);
    tvGoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onViewClicked'");
    target.tvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'tvGoHome'", TextView.class);
    tvGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvGoOrder = null;
    target.tvGoHome = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvGoOrderView.setOnClickListener(null);
    tvGoOrderView = null;
    tvGoHomeView.setOnClickListener(null);
    tvGoHomeView = null;
  }
}
