/*
 * Binds UserWalletActivity's fields to views under a root view and routes four clickable ids to
 * setClick. For each field the constructor looks up the view, casts it and assigns it. Each
 * clickable view is also kept in one of the view7f… fields so that unbind can detach its listener.
 * tv_bind_account has no matching field in the activity and is bound only for its click. unbind
 * nulls every field and listener once; a second call throws.
 */
package com.ixvera.onefunshopping.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserWalletActivity_ViewBinding implements Unbinder {
  private UserWalletActivity target;

  /**
   * Holds the tv_bind_account view only so unbind can remove its listener.
   */
  private View view7f0903c6;

  private View view7f090485;

  private View view7f0903b4;

  private View view7f0903c9;

  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every click passes the clicked view to setClick, which tells the buttons apart by id.
   */
  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'setClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view7f0903c9 = view;
    // Debounced, so a rapid second tap on withdraw is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'setClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'setClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rlvList'", RecyclerView.class);
    // Throws if srl_refresh is missing or is not a SmartRefreshLayout.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // Looked up without a cast, because the activity uses this view only through setClick.
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "method 'setClick'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.imgBack = null;
    target.rightTitle = null;
    target.tvWallet = null;
    target.tvWithdraw = null;
    target.tvRecharge = null;
    target.tvBirthday = null;
    target.rlvList = null;
    target.srlRefresh = null;

    // Detaching each listener stops the views from referencing the activity through the closures.
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
  }
}
