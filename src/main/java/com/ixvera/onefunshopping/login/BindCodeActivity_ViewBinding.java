/*
 * Connects BindCodeActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by ID, stores the two fields on the activity, and routes clicks
 * from four views to onViewClicked, which tells them apart by ID. It keeps its own references to
 * those four views so that unbind can remove their listeners and clear them. Unbind is one-shot:
 * it clears the target first, so a second call throws.
 */
package com.ixvera.onefunshopping.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindCodeActivity_ViewBinding implements Unbinder {
  private BindCodeActivity target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View viewInvitationCodeEye;

  private View viewBack;

  private View viewSubmit;

  private View viewJumpOver;

  public BindCodeActivity_ViewBinding(BindCodeActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindCodeActivity_ViewBinding(final BindCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so binding fails at once if the layout lacks this ID.
    target.edtInvitationCode = Utils.findRequiredViewAsType(source, R.id.edt_invitation_code, "field 'edtInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_invitation_code_eye, "field 'ivInvitationCodeEye' and method 'onViewClicked'");
    target.ivInvitationCodeEye = Utils.castView(view, R.id.iv_invitation_code_eye, "field 'ivInvitationCodeEye'", ImageView.class);
    viewInvitationCodeEye = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, which keeps a
    // fast double tap on submit from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, submit and skip are click-only bindings with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "method 'onViewClicked'");
    viewJumpOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindCodeActivity target = this.target;
    // The null target doubles as the already-unbound marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at views from the discarded
    // layout.
    target.edtInvitationCode = null;
    target.ivInvitationCodeEye = null;

    viewInvitationCodeEye.setOnClickListener(null);
    viewInvitationCodeEye = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewJumpOver.setOnClickListener(null);
    viewJumpOver = null;
  }
}
