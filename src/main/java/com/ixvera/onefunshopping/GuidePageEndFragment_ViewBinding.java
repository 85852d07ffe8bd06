/*
 * ButterKnife binding for GuidePageEndFragment, built against the fragment's inflated view. It
 * assigns the image and enter-button fields and sends debounced button clicks to onViewClicked.
 * unbind nulls the fields, removes the listener, and throws if called a second time.
 */
package com.ixvera.onefunshopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuidePageEndFragment_ViewBinding implements Unbinder {
  private GuidePageEndFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f090510;

  public GuidePageEndFragment_ViewBinding(final GuidePageEndFragment target, View source) {
    this.target = target;

    View view;
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_into, "field 'tvInto' and method 'onViewClicked'");
    target.tvInto = Utils.castView(view, R.id.tv_into, "field 'tvInto'", TextView.class);
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuidePageEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvInto = null;

    view7f090510.setOnClickListener(null);
    view7f090510 = null;
  }
}
