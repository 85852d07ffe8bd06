/*
 * Connects BlindBoxCountdownActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required view by id and assigns it to the target's fields.
 * It wires the back button and both tab containers to listeners that forward to onViewClicked, and
 * keeps those three views so unbind can detach them. unbind nulls target first, so a second call
 * throws.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.homepage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlindBoxCountdownActivity_ViewBinding implements Unbinder {
  private BlindBoxCountdownActivity target;

  private View rlBackView;

  private View llComingSoonView;

  private View llOutBoxView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public BlindBoxCountdownActivity_ViewBinding(BlindBoxCountdownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlindBoxCountdownActivity_ViewBinding(final BlindBoxCountdownActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description names the field or
    // method the view was wanted for.
    target.tvComingSoon = Utils.findRequiredViewAsType(source, R.id.tv_coming_soon, "field 'tvComingSoon'", TextView.class);
    target.vComingSoon = Utils.findRequiredView(source, R.id.v_coming_soon, "field 'vComingSoon'");
    target.tvOutBox = Utils.findRequiredViewAsType(source, R.id.tv_out_box, "field 'tvOutBox'", TextView.class);
    target.vOutBox = Utils.findRequiredView(source, R.id.v_out_box, "field 'vOutBox'");
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coming_soon, "method 'onViewClicked'");
    llComingSoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_box, "method 'onViewClicked'");
    llOutBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BlindBoxCountdownActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComingSoon = null;
    target.vComingSoon = null;
    target.tvOutBox = null;
    target.vOutBox = null;
    target.recycle = null;
    target.refresh = null;

    // Removing the listeners stops the views from referring to the activity through the anonymous
    // listener classes.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llComingSoonView.setOnClickListener(null);
    llComingSoonView = null;
    llOutBoxView.setOnClickListener(null);
    llOutBoxView = null;
  }
}
