/*
 * Binds the search results screen's views to SearchResultsActivity fields and sends taps to its
 * onViewClicked(View). The constructor looks up each view under a root view: either the given
 * source or the activity window's decor view. It stores the view on the target and, for clickable
 * views, attaches a debouncing listener and also keeps the view in a private field. unbind()
 * reverses this by nulling the target's fields and removing those listeners, and it can succeed
 * only once per binding.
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

public class SearchResultsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the binding as cleared.
   */
  private SearchResultsActivity target;

  /**
   * Each viewXxx field keeps a clickable view only so unbind() can still remove its listener after
   * the target's own fields have been nulled.
   */
  private View viewIvBlack;

  private View viewTvComprehensive;

  private View viewLlSales;

  private View viewLlPrice;

  private View viewTvFilter;

  private View viewLlFilter;

  /**
   * tv_reset and tv_closure have no matching target field, so these are the only references to
   * them that the binding keeps.
   */
  private View viewTvReset;

  private View viewTvClosure;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist in the layout
   * the activity has already set.
   */
  public SearchResultsActivity_ViewBinding(SearchResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultsActivity_ViewBinding(final SearchResultsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, when the
    // id is missing, so a layout without iv_black fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView; the same lookup result is then reused
    // for the click listener.
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    viewIvBlack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here, including tv_reset and tv_closure, calls the same
        // onViewClicked and passes the tapped view.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for views that need a field but no
    // listener.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    viewTvComprehensive = view;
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
    // recycle and recyclerView are separate ids bound to separate fields, so edits must keep the
    // two apart.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The two price bounds are bound as plain EditText fields; the binding attaches nothing to
    // read or check their text.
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
    // Only a click is bound for tv_reset, so the description names the method but no field.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_closure, "method 'onViewClicked'");
    viewTvClosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultsActivity target = this.target;
    // A second unbind() call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these target fields reads null.
    target.ivBlack = null;
    target.edSearch = null;
    target.llSearch = null;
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

    // Each listener is an anonymous class that holds target, so removing it stops the view from
    // keeping the activity reachable.
    viewIvBlack.setOnClickListener(null);
    viewIvBlack = null;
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
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvClosure.setOnClickListener(null);
    viewTvClosure = null;
  }
}
