/*
 * ButterKnife binding for GuidePageActivity. The constructor finds the pager and the countdown
 * label in the given view tree, assigns them to the activity's fields, and forwards debounced
 * clicks on the label to onViewClicked. unbind clears those references and the listener.
 */
package com.ixvera.onefunshopping;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  private View view7f0905a8;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // The single-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvTime = null;

    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
  }
}
