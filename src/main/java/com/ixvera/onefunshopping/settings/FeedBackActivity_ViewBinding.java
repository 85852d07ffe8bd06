/*
 * Points FeedBackActivity's annotated fields at views in a root view and routes clicks on the
 * submit button and right title to onViewClicked, and unbind undoes all of it. Construction throws
 * if any required view is missing from the root.
 */
package com.ixvera.onefunshopping.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.picture.selectgvimage.CustomSelectImageView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * The click targets are kept so that unbind can remove their listeners.
   */
  private View rightTitleView;

  private View submitView;

  /**
   * Uses the window's decor view as the root, which covers the whole activity layout.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails with the field name otherwise.
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on submit gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CustomSelectImageView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvFeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedTitle, "field 'tvFeedTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  /**
   * Nulls target first, so a second call throws. It then clears every bound field and detaches
   * both click listeners, so the views stop calling into the activity.
   */
  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.rlvType = null;
    target.edtContent = null;
    target.edtPhone = null;
    target.tvSubmit = null;
    target.ivSelect = null;
    target.llReply = null;
    target.tvFeedTitle = null;
    target.tvContent = null;

    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
