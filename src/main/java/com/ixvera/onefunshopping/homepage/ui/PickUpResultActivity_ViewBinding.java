package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.homepage.R;

/**
 * Sends clicks on PickUpResultActivity's check-order and home views to onViewClicked without
 * filling any field in the activity. The two views are kept here so unbind can remove their
 * listeners, and unbind may run only once.
 */
public class PickUpResultActivity_ViewBinding implements Unbinder {
  private PickUpResultActivity target;

  private View tvCheckOrderView;

  private View tvHomepageView;

  public PickUpResultActivity_ViewBinding(PickUpResultActivity target) {
    // Looks the views up in the window's decor view, so both ids must belong to the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PickUpResultActivity_ViewBinding(final PickUpResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing, and the quoted text names the method it would have called.
    view = Utils.findRequiredView(source, R.id.tv_check_order, "method 'onViewClicked'");
    tvCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage, "method 'onViewClicked'");
    tvHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PickUpResultActivity target = this.target;
    // Because target is cleared below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops these views from keeping the activity alive through the
    // anonymous listeners.
    tvCheckOrderView.setOnClickListener(null);
    tvCheckOrderView = null;
    tvHomepageView.setOnClickListener(null);
    tvHomepageView = null;
  }
}
