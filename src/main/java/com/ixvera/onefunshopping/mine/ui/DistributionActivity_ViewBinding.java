/*
 * Connects DistributionActivity to its layout by looking up each required view under a root view,
 * casting it into the activity's fields and giving five of them click listeners that forward to
 * onViewClicked. unbind reverses this by clearing the fields and detaching the listeners, and it
 * can run only once. Views that are both fields and click targets are also kept in private fields
 * so their listeners can be removed later.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.onefunshopping.mine.R;

public class DistributionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private DistributionActivity target;

    /**
     * Click-target views are retained only so unbind can clear their listeners. civUser and the
     * plain text views get no listener, so they need no such field.
     */
    private View viewIvBack;
    private View viewTvRuleDescription;
    private View viewIvMember;
    private View viewIvIncome;
    private View viewIvOrder;

    public DistributionActivity_ViewBinding(DistributionActivity target) {
        // With only the activity given, the window's decor view is used as the search root, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionActivity_ViewBinding(final DistributionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the
        // description names what needed the view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives right after another one. This stops
        // a double tap from running onViewClicked twice, for example opening the same activity
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule_description, "field 'tvRuleDescription' and method 'onViewClicked'");
        target.tvRuleDescription = Utils.castView(view, R.id.tv_rule_description, "field 'tvRuleDescription'", TextView.class);
        viewTvRuleDescription = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only fields need just a typed lookup, which findRequiredViewAsType does
        // as a find followed by a cast.
        target.civUser = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'civUser'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccountCommission = Utils.findRequiredViewAsType(source, R.id.tv_account_commission, "field 'tvAccountCommission'", TextView.class);
        target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
        target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.tv_grand_total, "field 'tvGrandTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_member, "field 'ivMember' and method 'onViewClicked'");
        target.ivMember = Utils.castView(view, R.id.iv_member, "field 'ivMember'", ImageView.class);
        viewIvMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_income, "field 'ivIncome' and method 'onViewClicked'");
        target.ivIncome = Utils.castView(view, R.id.iv_income, "field 'ivIncome'", ImageView.class);
        viewIvIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'onViewClicked'");
        target.ivOrder = Utils.castView(view, R.id.iv_order, "field 'ivOrder'", ImageView.class);
        viewIvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DistributionActivity target = this.target;
        // A repeated unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of the torn-down layout.
        target.ivBack = null;
        target.tvRuleDescription = null;
        target.civUser = null;
        target.tvName = null;
        target.tvAccountCommission = null;
        target.tvYesterday = null;
        target.tvGrandTotal = null;
        target.ivMember = null;
        target.ivIncome = null;
        target.ivOrder = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRuleDescription.setOnClickListener(null);
        viewTvRuleDescription = null;
        viewIvMember.setOnClickListener(null);
        viewIvMember = null;
        viewIvIncome.setOnClickListener(null);
        viewIvIncome = null;
        viewIvOrder.setOnClickListener(null);
        viewIvOrder = null;
    }
}
