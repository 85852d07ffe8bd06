/*
 * Binds SearchActivity's views to its fields by id and routes clicks on the back and delete icons
 * to its onViewClicked. The constructor fills every bound field and keeps references to the two
 * clickable views. unbind clears those fields and listeners and can succeed only once.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The two views that get click listeners are kept so unbind can detach those listeners.
   */
  private View ivBlackView;

  private View ivDeleteView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // When only the activity is given, lookups search the window's decor view, which contains the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    // The debouncing listener hands the click to doClick, which forwards the view so onViewClicked
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvNotHistory = Utils.findRequiredViewAsType(source, R.id.tv_not_history, "field 'tvNotHistory'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.edSearch = null;
    target.ivDelete = null;
    target.llHistory = null;
    target.recycle = null;
    target.tvNotHistory = null;
    target.llSearch = null;

    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
