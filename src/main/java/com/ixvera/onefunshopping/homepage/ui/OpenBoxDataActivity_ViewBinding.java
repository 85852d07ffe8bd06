package com.ixvera.onefunshopping.homepage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.homepage.R;

/**
 * Connects OpenBoxDataActivity's annotated fields to views found in a source view and sends clicks
 * on the two arrows and the two text buttons to onViewClicked. Each clickable view is found once,
 * cast into its field and kept in a private field here, so that unbind can later remove its
 * listener. Clicks go through DebouncingOnClickListener, which ButterKnife uses to drop repeat
 * clicks that arrive too close together. unbind clears every field and listener and may run only
 * once.
 */
public class OpenBoxDataActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null value here is how a second unbind call is detected.
   */
  private OpenBoxDataActivity target;

  /**
   * These click views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View ivRightView;

  private View ivLeftView;

  private View tvAgainView;

  private View tvEnterBoxView;

  public OpenBoxDataActivity_ViewBinding(OpenBoxDataActivity target) {
    // Searches the whole window through its decor view, so every id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public OpenBoxDataActivity_ViewBinding(final OpenBoxDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // the error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RadiusImageView.class);
    // Lookup and cast are separate steps because the same view is both stored in a field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.iv_right_open, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right_open, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_open, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left_open, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_open, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_open, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_box, "field 'tvEnterBox' and method 'onViewClicked'");
    target.tvEnterBox = Utils.castView(view, R.id.tv_enter_box, "field 'tvEnterBox'", TextView.class);
    tvEnterBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenBoxDataActivity target = this.target;
    // A second call throws rather than silently doing nothing, because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.tvName = null;
    target.recyclerView = null;
    target.tvAgain = null;
    target.tvEnterBox = null;

    // Removing the listeners stops these views from holding on to the activity through the
    // anonymous listener classes.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvEnterBoxView.setOnClickListener(null);
    tvEnterBoxView = null;
  }
}
