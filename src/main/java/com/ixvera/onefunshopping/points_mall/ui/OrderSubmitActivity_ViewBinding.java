/*
 * Connects OrderSubmitActivity to its layout. Each view id is looked up in a source view, cast to
 * the expected type and stored in the activity's field. Six clickable ids are wired to forward
 * their clicks to onViewClicked, and those clickable views are also kept in this object's own
 * fields so unbind can detach their listeners. Construction must come after the layout is set,
 * because each lookup throws when its view is missing. unbind reverses everything and may be
 * called only once.
 */
package com.ixvera.onefunshopping.points_mall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.points_mall.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks a binding that has already been released.
   */
  private OrderSubmitActivity target;

  /**
   * Kept only so unbind can remove its click listener, like the other five view fields below.
   */
  private View orderLocationAddView;

  private View locationView;

  private View backView;

  private View addView;

  private View deleteView;

  private View submitView;

  /**
   * Uses the window's decor view as the source, so ids are searched across the whole window
   * content.
   */
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_order_location_add, "field 'tvOrderLocationAdd' and method 'onViewClicked'");
    target.tvOrderLocationAdd = Utils.castView(view, R.id.tv_order_location_add, "field 'tvOrderLocationAdd'", TextView.class);
    orderLocationAddView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
    // onViewClicked twice, for example submitting the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderLocationTag = Utils.findRequiredViewAsType(source, R.id.tv_order_location_tag, "field 'tvOrderLocationTag'", TextView.class);
    target.tvOrderLocationName = Utils.findRequiredViewAsType(source, R.id.tv_order_location_name, "field 'tvOrderLocationName'", TextView.class);
    target.tvOrderLocationPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_location_phone, "field 'tvOrderLocationPhone'", TextView.class);
    target.tvOrderLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_location_address, "field 'tvOrderLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_location, "field 'llOrderLocation' and method 'onViewClicked'");
    target.llOrderLocation = Utils.castView(view, R.id.ll_order_location, "field 'llOrderLocation'", LinearLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RadiusImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    target.tvIntegralMine = Utils.findRequiredViewAsType(source, R.id.tv_integral_mine, "field 'tvIntegralMine'", TextView.class);
    target.edOrderMessage = Utils.findRequiredViewAsType(source, R.id.ed_order_message, "field 'edOrderMessage'", EditText.class);
    target.tvIntegralPay = Utils.findRequiredViewAsType(source, R.id.tv_integral_pay, "field 'tvIntegralPay'", TextView.class);
    // Back, add, delete and submit have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.tvOrderLocationAdd = null;
    target.tvOrderLocationTag = null;
    target.tvOrderLocationName = null;
    target.tvOrderLocationPhone = null;
    target.tvOrderLocationAddress = null;
    target.llOrderLocation = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvIntegral = null;
    target.tvNumber = null;
    target.tvIntegralMine = null;
    target.edOrderMessage = null;
    target.tvIntegralPay = null;

    // Removing the listeners drops each view's reference to its anonymous listener, and through it
    // the reference to the activity.
    orderLocationAddView.setOnClickListener(null);
    orderLocationAddView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
