/*
 * Binds PointsMallFragment's annotated fields to views found by id in a source view, casting each
 * one to its field type. The four clickable views also get a debounced listener that forwards to
 * target.onViewClicked, and they are kept here so unbind can detach those listeners later. unbind
 * nulls every target field and listener reference, and a second call throws IllegalStateException.
 */
package com.ixvera.onefunshopping.points_mall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.points_mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PointsMallFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings have already been released.
     */
    private PointsMallFragment target;

    /**
     * These four view references exist only so unbind can remove their click listeners.
     */
    private View tvRecommendView;
    private View tvExchangesView;
    private View llIntegralView;
    private View tvMineIntegralView;

    public PointsMallFragment_ViewBinding(final PointsMallFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message naming the field and method
        // that need the view.
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
        target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        tvRecommendView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchanges, "field 'tvExchanges' and method 'onViewClicked'");
        target.tvExchanges = Utils.castView(view, R.id.tv_exchanges, "field 'tvExchanges'", TextView.class);
        tvExchangesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so a typed lookup is all they need.
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.ivIntegralUp = Utils.findRequiredViewAsType(source, R.id.iv_integral_up, "field 'ivIntegralUp'", ImageView.class);
        target.ivIntegralDown = Utils.findRequiredViewAsType(source, R.id.iv_integral_down, "field 'ivIntegralDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
        target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        llIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_integral, "field 'tvMineIntegral' and method 'onViewClicked'");
        target.tvMineIntegral = Utils.castView(view, R.id.tv_mine_integral, "field 'tvMineIntegral'", TextView.class);
        tvMineIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        PointsMallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind fails at the check above.
        this.target = null;

        target.tvRecommend = null;
        target.tvExchanges = null;
        target.tvIntegral = null;
        target.ivIntegralUp = null;
        target.ivIntegralDown = null;
        target.llIntegral = null;
        target.tvMineIntegral = null;
        target.recycler = null;
        target.refresh = null;
        target.llRoot = null;
        target.banner = null;

        // Removing the listeners drops the references to target that the anonymous listeners hold.
        tvRecommendView.setOnClickListener(null);
        tvRecommendView = null;
        tvExchangesView.setOnClickListener(null);
        tvExchangesView = null;
        llIntegralView.setOnClickListener(null);
        llIntegralView = null;
        tvMineIntegralView.setOnClickListener(null);
        tvMineIntegralView = null;
    }
}
