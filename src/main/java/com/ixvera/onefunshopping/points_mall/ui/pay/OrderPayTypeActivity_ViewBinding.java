/*
 * Connects OrderPayTypeActivity's annotated fields to views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up each view by id, checks its type and stores it in the
 * activity. The back arrow, the three check icons and the pay button also get a debouncing click
 * listener that forwards to the handler. unbind may run only once, and it clears every field and
 * listener set here.
 */
package com.ixvera.onefunshopping.points_mall.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.points_mall.R;

public class OrderPayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which uses that to refuse a second call.
   */
  private OrderPayTypeActivity target;

  /**
   * Views that received listeners are kept so unbind can detach those listeners.
   */
  private View imgBackView;

  private View ivAliCheckView;

  private View ivWxCheckView;

  private View tvOrderPayView;

  private View ivWalletCheckView;

  public OrderPayTypeActivity_ViewBinding(OrderPayTypeActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayTypeActivity_ViewBinding(final OrderPayTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, and castView throws if the view is not an
    // ImageView. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Wraps the forward to onViewClicked in ButterKnife's debouncing listener, which ignores a
    // click that arrives before the previous one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and type-checked but get no listener.
    target.tvPayWallet = Utils.findRequiredViewAsType(source, R.id.tv_pay_wallet, "field 'tvPayWallet'", TextView.class);
    target.llPayWallet = Utils.findRequiredViewAsType(source, R.id.ll_pay_wallet, "field 'llPayWallet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ali_check, "field 'ivAliCheck' and method 'onViewClicked'");
    target.ivAliCheck = Utils.castView(view, R.id.iv_ali_check, "field 'ivAliCheck'", ImageView.class);
    ivAliCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayAli = Utils.findRequiredViewAsType(source, R.id.ll_pay_ali, "field 'llPayAli'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_check, "field 'ivWxCheck' and method 'onViewClicked'");
    target.ivWxCheck = Utils.castView(view, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    ivWxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayWx = Utils.findRequiredViewAsType(source, R.id.ll_pay_wx, "field 'llPayWx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    tvOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderPayNum = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_num, "field 'tvOrderPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wallet_check, "field 'ivWalletCheck' and method 'onViewClicked'");
    target.ivWalletCheck = Utils.castView(view, R.id.iv_wallet_check, "field 'ivWalletCheck'", ImageView.class);
    ivWalletCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayTypeActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPayWallet = null;
    target.llPayWallet = null;
    target.ivAliCheck = null;
    target.llPayAli = null;
    target.ivWxCheck = null;
    target.llPayWx = null;
    target.tvOrderPay = null;
    target.tvOrderPayNum = null;
    target.ivWalletCheck = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivAliCheckView.setOnClickListener(null);
    ivAliCheckView = null;
    ivWxCheckView.setOnClickListener(null);
    ivWxCheckView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
    ivWalletCheckView.setOnClickListener(null);
    ivWalletCheckView = null;
  }
}
