/*
 * Connects WithdrawActivity's annotated view fields to views found by ID and sends clicks on four
 * views to its setClick. The one-argument constructor searches the whole window through the decor
 * view, and a missing or mistyped ID fails with the quoted description. img_back, edt_money,
 * tv_fee, rg_pay, rb_wechat and rb_ali are bound only as fields. unbind nulls every field,
 * detaches the four listeners and throws if called twice.
 */
package com.ixvera.onefunshopping.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value marks bindings already released.
   */
  private WithdrawActivity target;

  /**
   * Click sources are held so unbind can detach their listeners; ll_withdraw_rule has no activity
   * field and lives only here.
   */
  private View viewRightTitle;

  private View viewTvAll;

  private View viewTvWithdraw;

  private View viewLlWithdrawRule;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // right_title, tv_all and tv_withdraw are each a field and a click source, so each is looked
    // up once, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    viewRightTitle = view;
    // The debouncing listener drops a rapid repeat click, which keeps a double tap on tv_withdraw
    // from starting two withdraw flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'setClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'setClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    // The rules row is bound only for clicks; setClick opens the rules dialog once the config has
    // loaded.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_rule, "method 'setClick'");
    viewLlWithdrawRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Guards against a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rightTitle = null;
    target.edtMoney = null;
    target.tvAll = null;
    target.tvFee = null;
    target.rgPay = null;
    target.tvWithdraw = null;
    target.rbWechat = null;
    target.rbAli = null;

    // Detaching the listeners removes the anonymous classes' reference to the activity.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
    viewLlWithdrawRule.setOnClickListener(null);
    viewLlWithdrawRule = null;
  }
}
