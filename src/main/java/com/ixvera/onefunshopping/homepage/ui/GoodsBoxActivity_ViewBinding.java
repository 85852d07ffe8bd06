/*
 * Binds GoodsBoxActivity's views: the constructor finds the recycler and refresh views under the
 * source view, stores them on the activity, and sends debounced back-row clicks to onViewClicked;
 * unbind clears them and the listener.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.homepage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsBoxActivity_ViewBinding implements Unbinder {
  private GoodsBoxActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View backView;

  public GoodsBoxActivity_ViewBinding(GoodsBoxActivity target) {
    // Searches the whole window decor view when no narrower source is given.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsBoxActivity_ViewBinding(final GoodsBoxActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsBoxActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
