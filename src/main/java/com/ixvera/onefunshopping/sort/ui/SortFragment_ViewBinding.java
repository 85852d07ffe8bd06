/*
 * Binds SortFragment's three view fields to views in its layout, then clears them again. The
 * constructor looks up each view by id with findRequiredViewAsType, which throws if a view is
 * missing or has another type. unbind works once only: a second call finds target null and throws
 * IllegalStateException.
 */
package com.ixvera.onefunshopping.sort.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.sort.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    // The description strings name the field in the exception message if a lookup fails.
    target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recyclerTitle'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated unbind fails at the null check above.
    this.target = null;

    target.recyclerTitle = null;
    target.recycler = null;
    target.refresh = null;
  }
}
