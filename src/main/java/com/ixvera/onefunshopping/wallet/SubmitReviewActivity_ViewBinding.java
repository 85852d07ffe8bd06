/*
 * Fills SubmitReviewActivity's two text fields from views looked up by id under a root view, using
 * the window's decor view when no root is given, and clears them again in unbind. With no click
 * bindings, unbind only nulls the fields, and a second call throws IllegalStateException.
 */
package com.ixvera.onefunshopping.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubmitReviewActivity_ViewBinding implements Unbinder {
  private SubmitReviewActivity target;

  public SubmitReviewActivity_ViewBinding(SubmitReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitReviewActivity_ViewBinding(SubmitReviewActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMoney = null;
  }
}
