/*
 * Binds ExplosionActivity's two lists and refresh layout by id and wires a debounced click on the
 * back container to onViewClicked(); unbind() clears them and can run only once.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.homepage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExplosionActivity_ViewBinding implements Unbinder {
  private ExplosionActivity target;

  /**
   * The back container has no field in the activity, so this reference exists only to let unbind()
   * remove its listener.
   */
  private View backView;

  public ExplosionActivity_ViewBinding(ExplosionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExplosionActivity_ViewBinding(final ExplosionActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerExplosion = Utils.findRequiredViewAsType(source, R.id.recycler_explosion, "field 'recyclerExplosion'", RecyclerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Method-only binding: the view is needed just for its listener, so there is no cast into a
    // field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExplosionActivity target = this.target;
    // The field is nulled right after this check, which makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerExplosion = null;
    target.recycle = null;
    target.refresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
