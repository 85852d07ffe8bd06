/*
 * Connects RechargeActivity's annotated fields to views found under a root view, wires the
 * recharge button to setClick, and undoes both in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. The two-argument constructor looks up each id, casts
 * the view to the field's type and stores it into the target. The recharge view is also kept in
 * view7f090485 so that unbind can remove its click listener.
 */
package com.ixvera.onefunshopping.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view7f090485;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searching from the decor view means every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'setClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view7f090485 = view;
    // A DebouncingOnClickListener drops a click that arrives right after one it has just handled,
    // so a rapid double tap calls setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.rbWxChat = Utils.findRequiredViewAsType(source, R.id.rb_wx_chat, "field 'rbWxChat'", RadioButton.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edtMoney = null;
    target.rgPay = null;
    target.tvRecharge = null;
    target.rlvList = null;
    target.rbWxChat = null;
    target.rbAli = null;

    // Detaching the listener stops the view from holding the closure that references the activity.
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
  }
}
