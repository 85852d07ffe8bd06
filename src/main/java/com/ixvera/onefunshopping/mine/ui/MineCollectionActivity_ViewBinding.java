/*
 * Binds MineCollectionActivity's views and click handlers to a root view, and undoes that binding
 * on request. The constructor looks up each id and assigns the typed views to the activity's
 * fields. It routes clicks on four views to onViewClicked through debouncing listeners and keeps
 * those four views. unbind uses them to detach the listeners, then nulls every field it set.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  private View viewRlBack;

  private View viewTvEdit;

  private View viewIvSelect;

  private View viewTvDelete;

  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout has to be
    // in place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineCollectionActivity_ViewBinding(final MineCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The required-view lookup throws with the given description if the id is absent from the
    // layout. tv_edit is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // rl_back and tv_delete have no field in the activity; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineCollectionActivity target = this.target;
    // A second unbind throws instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvEdit = null;
    target.recycler = null;
    target.refresh = null;
    target.ivSelect = null;
    target.llSelect = null;

    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
