package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.homepage.R;

/**
 * Connects PaymentResultActivity's eight display fields to views found in a source view and sends
 * clicks on the back, check-order and home views to onViewClicked. Those three click views have no
 * field in the activity, so they are held only here, where unbind uses them to remove their
 * listeners. unbind nulls the activity's fields and may run only once.
 */
public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity target;

  private View rlBackView;

  private View tvCheckOrderView;

  private View tvHomepageView;

  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // Uses the window's decor view, so every looked-up id must belong to the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvPb = Utils.findRequiredViewAsType(source, R.id.tv_pb, "field 'tvPb'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // Click-only views are looked up without a cast, and the quoted text names just the target
    // method.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_order, "method 'onViewClicked'");
    tvCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage, "method 'onViewClicked'");
    tvHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentResultActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvNum = null;
    target.pb = null;
    target.tvPb = null;
    target.llNum = null;
    target.llProgress = null;

    // Detaches each listener before dropping the view reference, so the views no longer refer back
    // to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCheckOrderView.setOnClickListener(null);
    tvCheckOrderView = null;
    tvHomepageView.setOnClickListener(null);
    tvHomepageView = null;
  }
}
