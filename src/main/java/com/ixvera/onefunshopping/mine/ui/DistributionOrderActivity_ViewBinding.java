/*
 * Binds DistributionOrderActivity's views from a root view and wires only the back arrow's click
 * to onViewClicked. unbind clears the six fields and that one listener, and a second unbind call
 * throws.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionOrderActivity_ViewBinding implements Unbinder {
    private DistributionOrderActivity target;

    /**
     * Only the back view is retained, since it is the sole click target whose listener must be
     * detached.
     */
    private View viewIvBack;

    public DistributionOrderActivity_ViewBinding(DistributionOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DistributionOrderActivity_ViewBinding(final DistributionOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        // The remaining views are looked up and cast by type only. A missing id throws with the
        // field name in its message.
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
        target.tvAccumulative = Utils.findRequiredViewAsType(source, R.id.tv_accumulative, "field 'tvAccumulative'", TextView.class);
        target.etCommodity = Utils.findRequiredViewAsType(source, R.id.et_commodity, "field 'etCommodity'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DistributionOrderActivity target = this.target;
        // A repeated unbind fails instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTotalNumber = null;
        target.tvAccumulative = null;
        target.etCommodity = null;
        target.recycler = null;
        target.refresh = null;

        // Detaching the listener releases its captured reference to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
