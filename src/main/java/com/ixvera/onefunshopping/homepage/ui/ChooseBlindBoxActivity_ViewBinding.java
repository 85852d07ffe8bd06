/*
 * Connects ChooseBlindBoxActivity's annotated view fields and its onViewClicked handler to the
 * layout. tv_random and tv_unboxing are both fields and click targets, so each is looked up once
 * and cast to TextView, while iv_back is only a click target. Each listener is a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind clears the fields and detaches
 * the three listeners, and throws if it is called again.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.LuckyView;
import com.ixvera.onefunshopping.homepage.R;

public class ChooseBlindBoxActivity_ViewBinding implements Unbinder {
  private ChooseBlindBoxActivity target;

  private View tvRandomView;

  private View tvUnboxingView;

  private View ivBackView;

  /**
   * Uses the decor view, so the content view must already be set.
   */
  public ChooseBlindBoxActivity_ViewBinding(ChooseBlindBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBlindBoxActivity_ViewBinding(final ChooseBlindBoxActivity target, View source) {
    this.target = target;

    View view;
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.luckyView = Utils.findRequiredViewAsType(source, R.id.lucky_view, "field 'luckyView'", LuckyView.class);
    // One lookup serves both the field and the click binding; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_random, "field 'tvRandom' and method 'onViewClicked'");
    target.tvRandom = Utils.castView(view, R.id.tv_random, "field 'tvRandom'", TextView.class);
    tvRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unboxing, "field 'tvUnboxing' and method 'onViewClicked'");
    target.tvUnboxing = Utils.castView(view, R.id.tv_unboxing, "field 'tvUnboxing'", TextView.class);
    tvUnboxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseBlindBoxActivity target = this.target;
    // target is nulled before clearing, so a second unbind throws rather than touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.luckyView = null;
    target.tvRandom = null;
    target.tvUnboxing = null;
    target.webView = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    tvRandomView.setOnClickListener(null);
    tvRandomView = null;
    tvUnboxingView.setOnClickListener(null);
    tvUnboxingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
