/*
 * Binds ExplosionFragment's image and three text views within the root the caller passes, and sets
 * a debounced listener on the enter text that calls onViewClicked(); unbind() nulls them and can
 * run only once.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.homepage.R;

public class ExplosionFragment_ViewBinding implements Unbinder {
  private ExplosionFragment target;

  private View enterView;

  /**
   * There is only the root-taking constructor, so the caller must pass the fragment's inflated
   * view to search.
   */
  public ExplosionFragment_ViewBinding(final ExplosionFragment target, View source) {
    this.target = target;

    View view;
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RadiusImageView.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_box, "field 'tvBox'", TextView.class);
    target.tvParticipate = Utils.findRequiredViewAsType(source, R.id.tv_participate, "field 'tvParticipate'", TextView.class);
    // Found untyped because the view both fills the tvEnter field and carries the click listener.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExplosionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImage = null;
    target.tvBox = null;
    target.tvParticipate = null;
    target.tvEnter = null;

    // Detaching the listener releases the anonymous class that holds the fragment.
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
