/*
 * Binds the activity's four view fields by id, sends taps on the right icon to its onClick, and
 * clears all of them again in unbind. The one-argument constructor looks up views under the
 * window's decor view, the two-argument one under any given source view, and a required lookup
 * fails with the quoted field description when an id is absent.
 */
package com.ixvera.onefunshopping.wallet;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.wallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  private View ivRightView;

  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDetailActivity_ViewBinding(final WithdrawDetailActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    ivRightView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so one quick double tap does not
    // open two calendar dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ivRight = null;
    target.srlRefresh = null;
    target.rlvList = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
