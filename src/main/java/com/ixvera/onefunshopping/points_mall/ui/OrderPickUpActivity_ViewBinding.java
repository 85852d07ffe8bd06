/*
 * Connects OrderPickUpActivity's view fields to views found by id in a source view, the window's
 * decor view by default, and sends clicks on six views to onViewClicked through debouncing
 * listeners. The constructor fills every field and listener; unbind reverses this once, clearing
 * the activity's fields and detaching the listeners. Each clickable view is also kept in a field
 * here, so unbind can still reach it after the activity's fields are cleared.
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

public class OrderPickUpActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is also how a second unbind is
     * detected.
     */
    private OrderPickUpActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners; rl_back, iv_add and iv_del have
     * no field in the activity, so these are the only references to them here.
     */
    private View viewOrderLocationAdd;
    private View viewOrderLocation;
    private View viewOrderSubmit;
    private View viewBack;
    private View viewAdd;
    private View viewDel;

    public OrderPickUpActivity_ViewBinding(OrderPickUpActivity target) {
        // Searching from the decor view covers the whole window, so the content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderPickUpActivity_ViewBinding(final OrderPickUpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_order_location_add, "field 'tvOrderLocationAdd' and method 'onViewClicked'");
        // castView checks the type, so if the layout gives this id a view that is not a TextView,
        // binding fails here and not later at use.
        target.tvOrderLocationAdd = Utils.castView(view, R.id.tv_order_location_add, "field 'tvOrderLocationAdd'", TextView.class);
        viewOrderLocationAdd = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, which
        // blocks a quick double tap from calling onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.tvOrderLocationTag = Utils.findRequiredViewAsType(source, R.id.tv_order_location_tag, "field 'tvOrderLocationTag'", TextView.class);
        target.tvOrderLocationName = Utils.findRequiredViewAsType(source, R.id.tv_order_location_name, "field 'tvOrderLocationName'", TextView.class);
        target.tvOrderLocationPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_location_phone, "field 'tvOrderLocationPhone'", TextView.class);
        target.tvOrderLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_location_address, "field 'tvOrderLocationAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_location, "field 'llOrderLocation' and method 'onViewClicked'");
        target.llOrderLocation = Utils.castView(view, R.id.ll_order_location, "field 'llOrderLocation'", LinearLayout.class);
        viewOrderLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RadiusImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
        target.tvIntegralMine = Utils.findRequiredViewAsType(source, R.id.tv_integral_mine, "field 'tvIntegralMine'", TextView.class);
        target.edOrderMessage = Utils.findRequiredViewAsType(source, R.id.ed_order_message, "field 'edOrderMessage'", EditText.class);
        target.tvIntegralPay = Utils.findRequiredViewAsType(source, R.id.tv_integral_pay, "field 'tvIntegralPay'", TextView.class);
        target.tvNumberPossessions = Utils.findRequiredViewAsType(source, R.id.tv_number_possessions, "field 'tvNumberPossessions'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit' and method 'onViewClicked'");
        target.tvOrderSubmit = Utils.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'", TextView.class);
        viewOrderSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPickupQuantity = Utils.findRequiredViewAsType(source, R.id.ll_pickup_quantity, "field 'llPickupQuantity'", LinearLayout.class);
        // rl_back, iv_add and iv_del are bound only for their clicks and are not stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws IllegalStateException, because target is already
        // null.
        OrderPickUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above catches any later call.
        this.target = null;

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
        target.tvNumberPossessions = null;
        target.tvOrderSubmit = null;
        target.llPickupQuantity = null;


        // Removing the listeners drops the views' references to the anonymous listeners, each of
        // which captures the activity.
        viewOrderLocationAdd.setOnClickListener(null);
        viewOrderLocationAdd = null;
        viewOrderLocation.setOnClickListener(null);
        viewOrderLocation = null;
        viewOrderSubmit.setOnClickListener(null);
        viewOrderSubmit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewDel.setOnClickListener(null);
        viewDel = null;

    }
}
