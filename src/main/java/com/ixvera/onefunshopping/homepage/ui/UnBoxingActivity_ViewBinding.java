/*
 * Binds UnBoxingActivity's list and refresh layout fields and connects rl_back to its
 * onViewClicked() through a debouncing listener. The back view is kept only so unbind() can remove
 * that listener, and unbind() throws if called a second time.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.homepage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnBoxingActivity_ViewBinding implements Unbinder {
  private UnBoxingActivity target;

  private View viewRlBack;

  public UnBoxingActivity_ViewBinding(UnBoxingActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already contain
    // these ids.
    this(target, target.getWindow().getDecorView());
  }

  public UnBoxingActivity_ViewBinding(final UnBoxingActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnBoxingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
