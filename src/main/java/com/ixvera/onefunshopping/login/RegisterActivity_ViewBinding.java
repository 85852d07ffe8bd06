/*
 * Links RegisterActivity's fields to views in its layout and sends clicks on the get-code text and
 * the back button to onViewClicked. The constructor must run after the layout is set, because it
 * looks the views up at that point. unbind undoes every assignment and listener, and it may be
 * called only once.
 */
package com.ixvera.onefunshopping.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.PasswordView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewLoginGetCode;

  private View viewBack;

  /**
   * Looks views up from the window's decor view, so the activity's content must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing or the view has another type.
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    // Kept so unbind can detach the listener once the target fields are cleared.
    viewLoginGetCode = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCodeConnet = Utils.findRequiredViewAsType(source, R.id.tv_code_connet, "field 'tvCodeConnet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCode = null;
    target.tvLoginGetCode = null;
    target.tvCodeConnet = null;

    viewLoginGetCode.setOnClickListener(null);
    viewLoginGetCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
