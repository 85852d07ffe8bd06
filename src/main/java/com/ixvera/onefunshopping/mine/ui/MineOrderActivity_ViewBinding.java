/*
 * Connects the order screen's layout to its tab list, its pager and its back button, and later
 * undoes that connection. The back button keeps a debouncing listener that calls onViewClicked,
 * and that view is kept in a field so unbind can detach the listener.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  private View viewRlBack;

  /**
   * Searches the activity's whole window through its decor view when no separate root view is
   * given.
   */
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back layout is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Fails on a second call, then clears the activity's two fields and the back button's listener
   * so the views no longer reach the activity.
   */
  @Override
  public void unbind() {
    MineOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewPager = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
