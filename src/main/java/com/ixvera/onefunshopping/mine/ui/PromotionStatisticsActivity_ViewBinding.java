/*
 * Connects PromotionStatisticsActivity's annotated fields to views found by id under a source
 * view, and routes clicks on four views to the activity's onViewClicked through debouncing
 * listeners. The constructor does all the binding; unbind undoes it by nulling the fields and
 * detaching the listeners, and may be called only once.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromotionStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private PromotionStatisticsActivity target;

    /**
     * The clicked views are kept here so unbind can remove their listeners.
     */
    private View viewLlJoinTime;
    private View viewIvBack;
    private View viewLlDirectPush;
    private View viewLlIndirectNumber;

    @UiThread
    public PromotionStatisticsActivity_ViewBinding(PromotionStatisticsActivity target) {
        // The activity's decor view is the root searched for ids, so every bound view must be in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromotionStatisticsActivity_ViewBinding(final PromotionStatisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so a
        // layout without any of these views fails at bind time.
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
        target.tvDirectPush = Utils.findRequiredViewAsType(source, R.id.tv_direct_push, "field 'tvDirectPush'", TextView.class);
        target.tvIndirectNumber = Utils.findRequiredViewAsType(source, R.id.tv_indirect_number, "field 'tvIndirectNumber'", TextView.class);
        target.ivJoinTime = Utils.findRequiredViewAsType(source, R.id.iv_join_time, "field 'ivJoinTime'", ImageView.class);
        // ll_join_time is both a field and a click target, so it is looked up once as a plain
        // view, cast for the field and then given a listener.
        viewLlJoinTime = Utils.findRequiredView(source, R.id.ll_join_time, "field 'llJoinTime' and method 'onViewClicked'");
        target.llJoinTime = Utils.castView(viewLlJoinTime, R.id.ll_join_time, "field 'llJoinTime'", LinearLayout.class);
        // Debounces rapid repeat taps before forwarding the click to onViewClicked.
        viewLlJoinTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);

        // These three views have no field, only a click binding.
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewLlDirectPush = Utils.findRequiredView(source, R.id.ll_direct_push, "method 'onViewClicked'");
        viewLlDirectPush.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewLlIndirectNumber = Utils.findRequiredView(source, R.id.ll_indirect_number, "method 'onViewClicked'");
        viewLlIndirectNumber.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PromotionStatisticsActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalNumber = null;
        target.tvDirectPush = null;
        target.tvIndirectNumber = null;
        target.ivJoinTime = null;
        target.llJoinTime = null;
        target.recycler = null;
        target.refresh = null;
        target.etSearch = null;

        // Detaching the listeners stops clicks from reaching the released activity.
        viewLlJoinTime.setOnClickListener(null);
        viewLlJoinTime = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlDirectPush.setOnClickListener(null);
        viewLlDirectPush = null;
        viewLlIndirectNumber.setOnClickListener(null);
        viewLlIndirectNumber = null;
    }
}
