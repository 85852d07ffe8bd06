/*
 * Connects the views of a goods-list screen to the fields of a GoodsListActivity, and sends eight
 * clickable views to its single onViewClicked handler. The constructor finds each view by id under
 * a root view, casts it to the field's type and stores it on the target. Views that take clicks
 * are also kept in this object's own fields so that unbind can later remove their listeners.
 * unbind needs a constructor that finished and may run only once; afterwards the target's view
 * fields are null.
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

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private GoodsListActivity target;

  /**
   * Kept only so that unbind can clear the listener on this same view; the seven view fields below
   * serve the same purpose.
   */
  private View viewTvComprehensive;

  private View viewLlSales;

  private View viewLlPrice;

  private View viewTvFilter;

  private View viewLlFilter;

  private View viewRlBack;

  private View viewTvReset;

  private View viewTvClosure;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source, and names the field and method in the
    // message; every lookup in this constructor behaves the same way, so a layout lacking any of
    // these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    viewTvComprehensive = view;
    // The debouncing listener ignores further clicks until a re-enable task posted at the first
    // click has run on the main thread, so a double tap calls onViewClicked once; each handler
    // passes the clicked view on so the target can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views used only for display are looked up and cast in one call and get no listener.
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSalesUp = Utils.findRequiredViewAsType(source, R.id.iv_sales_up, "field 'ivSalesUp'", ImageView.class);
    target.ivSalesDown = Utils.findRequiredViewAsType(source, R.id.iv_sales_down, "field 'ivSalesDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    viewLlSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rl_back, tv_reset and tv_closure bind only to the handler, so the target gets no field for
    // them and this object holds the only reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_closure, "method 'onViewClicked'");
    viewTvClosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and then clears the field, so a repeated call finds null and
    // throws instead of touching the views again.
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the view hierarchy be collected even if the activity object
    // outlives it.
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

    // Listeners are removed because each one holds the target; these fields are non-null only if
    // the constructor finished, so unbind relies on that.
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
