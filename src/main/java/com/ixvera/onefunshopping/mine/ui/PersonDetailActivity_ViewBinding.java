/*
 * Links PersonDetailActivity's view fields to views found by id under a root view. Clicks on the
 * submit button, the avatar row and the birthday row all go to the activity's single onViewClicked
 * handler through debouncing listeners. unbind undoes this by clearing the fields and the three
 * click listeners and dropping the target; a second unbind call throws IllegalStateException.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.onefunshopping.mine.R;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  private PersonDetailActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners; views bound solely
   * as fields need no reference here.
   */
  private View tvSubmitView;
  private View llytHeaderView;
  private View llytBirthdayView;

  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description when the id is absent or of the wrong
    // type, so the layout and the field types must stay in step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'ivBack'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.edtIdName = Utils.findRequiredViewAsType(source, R.id.edt_id_name, "field 'edtIdName'", TextView.class);
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvBirthday'", TextView.class);
    // tv_submit is both a field and a click target, so it is fetched once, cast into its field,
    // and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The two rows are click targets without fields, so only their listener holders refer to them.
    view = Utils.findRequiredView(source, R.id.llyt_header, "method 'onViewClicked'");
    llytHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_birthday, "method 'onViewClicked'");
    llytBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivHeader = null;
    target.edtIdName = null;
    target.edtNickName = null;
    target.tvBirthday = null;
    target.tvSubmit = null;
    target.llRoot = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llytHeaderView.setOnClickListener(null);
    llytHeaderView = null;
    llytBirthdayView.setOnClickListener(null);
    llytBirthdayView = null;
  }
}
