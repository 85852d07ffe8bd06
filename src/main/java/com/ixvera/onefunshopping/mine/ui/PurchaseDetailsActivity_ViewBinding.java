/*
 * Looks up every view the purchase details screen needs under a given root and stores each one in
 * the matching field of the activity. It also attaches click handlers to the goods row and the
 * back button. The constructor must run on the UI thread after the activity's layout is in place,
 * because each lookup is required and fails when its id is missing or the view has another type.
 * unbind reverses all of this exactly once: it nulls every field set here and detaches both
 * listeners, after which this object is spent.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.mine.R;

public class PurchaseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind, which nulls it and then uses that null to reject a
     * second call.
     */
    private PurchaseDetailsActivity target;

    /**
     * The two clickable views are kept here as well as in the activity, because rl_back has no
     * activity field and unbind needs both views to remove their listeners.
     */
    private View llGoodsView;
    private View rlBackView;

    /**
     * Binds against the window's decor view, so ids are searched across the whole window; the
     * activity must have set its content view first.
     */
    @UiThread
    public PurchaseDetailsActivity_ViewBinding(PurchaseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id below must be found under source, otherwise binding stops with an error.
     */
    @UiThread
    public PurchaseDetailsActivity_ViewBinding(final PurchaseDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each description string appears only in the error raised when its lookup fails, so it
        // should keep naming the field it fills.
        target.ivImageOrder = Utils.findRequiredViewAsType(source, R.id.iv_image_order, "field 'ivImageOrder'", ImageView.class);
        target.tvNameOrder = Utils.findRequiredViewAsType(source, R.id.tv_name_order, "field 'tvNameOrder'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
        target.tvMoneyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_money_integral, "field 'tvMoneyIntegral'", TextView.class);
        target.tvIntegralUnit = Utils.findRequiredViewAsType(source, R.id.tv_integral_unit, "field 'tvIntegralUnit'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvPayIntegral = Utils.findRequiredViewAsType(source, R.id.tv_pay_integral, "field 'tvPayIntegral'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tvPb = Utils.findRequiredViewAsType(source, R.id.tv_pb, "field 'tvPb'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.llRemainingBox = Utils.findRequiredViewAsType(source, R.id.ll_remaining_box, "field 'llRemainingBox'", LinearLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
        // This image is checked as RadiusImageView, so the layout must use that class for
        // iv_image_goods or the cast check fails.
        target.ivImageGoods = Utils.findRequiredViewAsType(source, R.id.iv_image_goods, "field 'ivImageGoods'", RadiusImageView.class);
        target.tvNameGoods = Utils.findRequiredViewAsType(source, R.id.tv_name_goods, "field 'tvNameGoods'", TextView.class);
        target.tvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_reference_price, "field 'tvReferencePrice'", TextView.class);
        target.tvRedeemable = Utils.findRequiredViewAsType(source, R.id.tv_redeemable, "field 'tvRedeemable'", TextView.class);
        // ll_goods is both a field and a click target, so it is found untyped first, cast
        // separately, and the raw view kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onViewClicked'");
        target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
        llGoodsView = view;
        // The debouncing listener drops taps that follow too quickly, so a double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onViewClicked and pass the tapped view, which is
                // the only argument the handler gets to tell the goods row from the back button.
                target.onViewClicked(p0);
            }
        });
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.tv_goods_money = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tv_goods_money'", TextView.class);
        target.tv_goods_integral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'tv_goods_integral'", TextView.class);
        // rl_back is bound for its click only; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the null check rejects a second
        // call while the rest of the method still works with the activity.
        PurchaseDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImageOrder = null;
        target.tvNameOrder = null;
        target.tvType = null;
        target.tvMoney = null;
        target.tvMoneyUnit = null;
        target.tvMoneyIntegral = null;
        target.tvIntegralUnit = null;
        target.tvPay = null;
        target.tvPayMoney = null;
        target.tvPayIntegral = null;
        target.tvNum = null;
        target.llNum = null;
        target.pb = null;
        target.tvPb = null;
        target.llProgress = null;
        target.llRemainingBox = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvPaymentMethod = null;
        target.ivImageGoods = null;
        target.tvNameGoods = null;
        target.tvReferencePrice = null;
        target.tvRedeemable = null;
        target.llGoods = null;
        target.tvPayment = null;
        target.recyclerView = null;
        target.tv_goods_money = null;
        target.tv_goods_integral = null;

        // Listeners are removed from the views as well as the references dropped, so a view that
        // outlives this binding no longer calls back into the activity.
        llGoodsView.setOnClickListener(null);
        llGoodsView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
