/*
 * Connects BindPhoneActivity's annotated fields and its click handler to the views of its layout,
 * following ButterKnife's Unbinder contract. The constructor looks up each view under a root view
 * and assigns it to the activity's field. It also attaches a DebouncingOnClickListener that
 * forwards to onViewClicked to each of the seven clickable views, and keeps its own reference to
 * those views. unbind reverses this once: it clears the fields and detaches the listeners.
 */
package com.ixvera.onefunshopping.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private BindPhoneActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled; the back view has no activity field and is reachable only
   * through backView.
   */
  private View codeView;
  private View submitView;
  private View forgetPasswordEyeView;
  private View treatyCheckView;
  private View registrationProtocolView;
  private View privacyProtocolView;
  private View backView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so every id must already be present in the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops or retypes a view fails here, at bind time.
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.edtForgetPasswordPhone = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_phone, "field 'edtForgetPasswordPhone'", EditText.class);
    // For views that are both fields and click targets, findRequiredView does the lookup and
    // castView does the type check; the description string names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode' and method 'onViewClicked'");
    target.tvForgetPasswordCode = Utils.castView(view, R.id.tv_forget_password_code, "field 'tvForgetPasswordCode'", TextView.class);
    codeView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id; the
    // debouncing listener suppresses clicks that come in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtForgetPasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_code, "field 'edtForgetPasswordCode'", EditText.class);
    target.edtForgetPasswordPassword = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_password, "field 'edtForgetPasswordPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit' and method 'onViewClicked'");
    target.tvForgetPasswordSubmit = Utils.castView(view, R.id.tv_forget_password_submit, "field 'tvForgetPasswordSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_password_eye, "field 'ivForgetPasswordEye' and method 'onViewClicked'");
    target.ivForgetPasswordEye = Utils.castView(view, R.id.iv_forget_password_eye, "field 'ivForgetPasswordEye'", ImageView.class);
    forgetPasswordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onViewClicked'");
    target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
    treatyCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol' and method 'onViewClicked'");
    target.tvRegistrationProtocol = Utils.castView(view, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol'", TextView.class);
    registrationProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol' and method 'onViewClicked'");
    target.tvRivacyProtocol = Utils.castView(view, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol'", TextView.class);
    privacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here, because the activity declares no field for rl_back.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytTitle = null;
    target.edtForgetPasswordPhone = null;
    target.tvForgetPasswordCode = null;
    target.edtForgetPasswordCode = null;
    target.edtForgetPasswordPassword = null;
    target.tvForgetPasswordSubmit = null;
    target.ivForgetPasswordEye = null;
    target.cbTreaty = null;
    target.tvRegistrationProtocol = null;
    target.tvRivacyProtocol = null;

    // Removing the listeners drops the forwarding callbacks, so views that outlive this binding no
    // longer refer to the activity.
    codeView.setOnClickListener(null);
    codeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    forgetPasswordEyeView.setOnClickListener(null);
    forgetPasswordEyeView = null;
    treatyCheckView.setOnClickListener(null);
    treatyCheckView = null;
    registrationProtocolView.setOnClickListener(null);
    registrationProtocolView = null;
    privacyProtocolView.setOnClickListener(null);
    privacyProtocolView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
