/*
 * Wires the views of the GoodsListHotActivity layout into the activity's fields and sends their
 * clicks back to it, in the form ButterKnife's generated bindings take. The constructor finds each
 * required view in the source tree, casts it to the field's type and stores it on the target. For
 * the eight clickable views it also keeps its own reference and installs a debouncing listener
 * that passes the clicked view to the one target.onViewClicked, which must tell them apart by id.
 * unbind nulls the target fields and detaches every listener, and may run only once.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.homepage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * GoodsListHotActivity_ViewBinding
 */
public class GoodsListHotActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind treats a null here as a sign it has
     * already run.
     */
    private GoodsListHotActivity target;

    /**
     * Kept only so unbind can remove the click listeners. rl_back, tv_reset and tv_closure have no
     * field on the target, so these references are their only handles.
     */
    private View viewTvComprehensive;
    private View viewLlFilter;
    private View viewLlSales;
    private View viewLlPrice;
    private View viewTvFilter;
    private View viewTvReset;
    private View viewTvClosure;
    private View viewRlBack;

    /**
     * Binds against the activity's decor view, so the layout must already be on the window;
     * otherwise the first lookup finds nothing and throws.
     */
    public GoodsListHotActivity_ViewBinding(GoodsListHotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsListHotActivity_ViewBinding(final GoodsListHotActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description if the id is
        // absent. A failure partway leaves the fields bound so far assigned and their listeners
        // attached.
        view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
        target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
        viewTvComprehensive = view;
        // The anonymous listener captures target, so this view keeps the activity reachable until
        // unbind removes the listener. DebouncingOnClickListener drops repeat clicks that arrive
        // in quick succession before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.ivSalesUp = Utils.findRequiredViewAsType(source, R.id.iv_sales_up, "field 'ivSalesUp'", ImageView.class);
        target.ivSalesDown = Utils.findRequiredViewAsType(source, R.id.iv_sales_down, "field 'ivSalesDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
        target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
        viewLlSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'ivPriceUp'", ImageView.class);
        target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        viewLlPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Two separate RecyclerView fields come from the ids recycle and recyclerView; the lookup
        // goes by id, not by field name.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.etLowestPrice = Utils.findRequiredViewAsType(source, R.id.et_lowest_price, "field 'etLowestPrice'", EditText.class);
        target.etHighestPrice = Utils.findRequiredViewAsType(source, R.id.et_highest_price, "field 'etHighestPrice'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
        target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        viewLlFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is a listener-only binding: the view is not stored on the target, only in this
        // binding's field for unbind.
        viewRlBack = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTvReset = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        viewTvReset.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTvClosure = Utils.findRequiredView(source, R.id.tv_closure, "method 'onViewClicked'");
        viewTvClosure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsListHotActivity target = this.target;
        // A second unbind throws rather than running the nulling twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the remaining steps, so a repeat call still throws even if
        // a later step fails.
        this.target = null;

        // From here on, code in the activity that reads these fields gets a NullPointerException.
        target.tvComprehensive = null;
        target.tvSales = null;
        target.ivSalesUp = null;
        target.ivSalesDown = null;
        target.llSales = null;
        target.tvPrice = null;
        target.ivPriceUp = null;
        target.ivPriceDown = null;
        target.llPrice = null;
        target.tvFilter = null;
        target.recycle = null;
        target.refresh = null;
        target.etLowestPrice = null;
        target.etHighestPrice = null;
        target.recyclerView = null;
        target.llFilter = null;

        // Removing each listener drops the view's reference to the captured activity. Nulling the
        // field afterwards means this binding holds no views either.
        viewTvComprehensive.setOnClickListener(null);
        viewTvComprehensive = null;
        viewLlSales.setOnClickListener(null);
        viewLlSales = null;
        viewLlPrice.setOnClickListener(null);
        viewLlPrice = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
        viewLlFilter.setOnClickListener(null);
        viewLlFilter = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvClosure.setOnClickListener(null);
        viewTvClosure = null;
    }
}
