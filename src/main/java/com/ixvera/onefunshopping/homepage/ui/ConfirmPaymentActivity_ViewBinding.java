/*
 * Binds the views of a payment-confirmation screen to fields of a ConfirmPaymentActivity and
 * routes their clicks to the activity, using ButterKnife's binding helpers. The constructor looks
 * up each required view by resource id, stores it on the activity, and attaches debounced click
 * listeners that all call the single handler target.onViewClicked. Views that carry a listener are
 * also kept in this binding's own fields so that unbind can detach them later. unbind must be
 * called at most once, after which the activity's view fields are null.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.homepage.R;

public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set in the constructor and cleared by unbind, which uses a null value
     * to detect a repeated call.
     */
    private ConfirmPaymentActivity target;
    /**
     * Each of these eight fields holds a view that received a click listener, so unbind can remove
     * exactly those listeners.
     */
    private View viewIvPay;
    private View viewLlIntegral;
    private View viewLlPointsDeduction;
    private View viewRlBack;
    private View viewLlWx;
    private View viewLlAli;
    private View viewTvBuyer;
    private View viewLlPay;

    /**
     * Uses the window's decor view as the search root, so every id below is resolved across the
     * activity's whole window; this must run after the content view is set or the lookups fail.
     */
    public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id that is missing, or whose view has the wrong class, makes the ButterKnife helpers
     * throw, so a layout change that drops one of these views breaks binding at startup rather
     * than later.
     */
    public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target, View source) {
        this.target = target;

        // The quoted text is used only in the exception message that names the field that failed
        // to bind.
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", RadiusImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", RadiusImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", RadiusImageView.class);
        target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", RadiusImageView.class);
        target.ivSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'ivSix'", RadiusImageView.class);
        target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", RadiusImageView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", RadiusImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.ivSelectWx = Utils.findRequiredViewAsType(source, R.id.iv_select_wx, "field 'ivSelectWx'", ImageView.class);
        target.ivAliSelect = Utils.findRequiredViewAsType(source, R.id.iv_ali_select, "field 'ivAliSelect'", ImageView.class);
        target.tvMineIntegral = Utils.findRequiredViewAsType(source, R.id.tv_mine_integral, "field 'tvMineIntegral'", TextView.class);
        target.ivIntegralSelect = Utils.findRequiredViewAsType(source, R.id.iv_integral_select, "field 'ivIntegralSelect'", ImageView.class);
        target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
        // This view is both stored on the activity and made clickable, so it is looked up once and
        // then cast, rather than found with findRequiredViewAsType.
        View view = Utils.findRequiredView(source, R.id.iv_pay, "field 'ivPay' and method 'onViewClicked'");
        target.ivPay = Utils.castView(view, R.id.iv_pay, "field 'ivPay'", ImageView.class);
        viewIvPay = view;
        // The debouncing listener ignores a quick repeat click before passing the event to
        // doClick, which guards against double taps on actions such as paying.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same handler with the clicked view, so the
                // activity must tell the source apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayUnit = Utils.findRequiredViewAsType(source, R.id.tv_pay_unit, "field 'tvPayUnit'", TextView.class);
        target.ivOnly = Utils.findRequiredViewAsType(source, R.id.iv_only, "field 'ivOnly'", RadiusImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
        target.llIntegral = Utils.castView(view2, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        viewLlIntegral = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDeduction = Utils.findRequiredViewAsType(source, R.id.iv_deduction, "field 'ivDeduction'", ImageView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_points_deduction, "field 'llPointsDeduction' and method 'onViewClicked'");
        target.llPointsDeduction = Utils.castView(view3, R.id.ll_points_deduction, "field 'llPointsDeduction'", LinearLayout.class);
        viewLlPointsDeduction = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local variable is reused here; rl_back and the views after it get a listener only,
        // with no field assigned on the activity.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
        viewLlWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
        viewLlAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buyer, "method 'onViewClicked'");
        viewTvBuyer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
        viewLlPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Tears down everything the constructor set up; a second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    public void unbind() {
        ConfirmPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's reference first marks it as unbound before any field is touched.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view hierarchy, so any
        // later use of these fields by the activity will throw a NullPointerException.
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.ivFour = null;
        target.ivSix = null;
        target.ivFive = null;
        target.ivTag = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvPrice = null;
        target.tvIntegral = null;
        target.ivSelectWx = null;
        target.ivAliSelect = null;
        target.tvMineIntegral = null;
        target.ivIntegralSelect = null;
        target.tvInstruction = null;
        target.ivPay = null;
        target.tvPayPrice = null;
        target.tvPayType = null;
        target.tvPayUnit = null;
        target.ivOnly = null;
        target.llIntegral = null;
        target.ivDeduction = null;
        target.tvPoints = null;
        target.tvMoney = null;
        target.llPointsDeduction = null;

        // The anonymous listeners capture the activity, so removing them from the views frees that
        // reference to the activity, and dropping the stored views frees the binding's hold on the
        // hierarchy.
        viewIvPay.setOnClickListener(null);
        viewIvPay = null;
        viewLlIntegral.setOnClickListener(null);
        viewLlIntegral = null;
        viewLlPointsDeduction.setOnClickListener(null);
        viewLlPointsDeduction = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewLlWx.setOnClickListener(null);
        viewLlWx = null;
        viewLlAli.setOnClickListener(null);
        viewLlAli = null;
        viewTvBuyer.setOnClickListener(null);
        viewTvBuyer = null;
        viewLlPay.setOnClickListener(null);
        viewLlPay = null;
    }
}
