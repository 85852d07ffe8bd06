/*
 * Connects LoginActivity's view fields to the views of its window and sends clicks on ten of them
 * to onViewClicked. The constructor finds each view by id under the source view and assigns it to
 * the matching activity field. For clickable views it also keeps the view in a private field and
 * sets a debouncing click listener on it. unbind reverses all of this: it clears the activity's
 * fields and removes every listener it set, and it may run only once.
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

/**
 * An instance lives from construction until unbind, after which target is null.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which uses it as the guard against a second call.
     */
    private LoginActivity target;

    /**
     * Views that were given a click listener, kept so unbind can detach those listeners after the
     * activity's fields are cleared.
     */
    private View viewCbTreaty;
    private View viewIvQqlogin;
    private View viewTvGologin;
    private View viewIvWxlogin;
    private View viewTvForgetPsd;
    private View viewTvRegistrationProtocol;
    private View viewTvRegist;
    private View viewIvShowPassword;
    private View viewTvLogin;
    private View viewTvRivacyProtocol;

    /**
     * Uses the window's decor view as the search root, so the content layout must already be set
     * when this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout change shows up as soon as binding runs.
        target.ivLogo =
                Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtPhone =
                Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtPassword =
                Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        // Clickable views take two steps, findRequiredView and then castView, so that the untyped
        // view can be stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
        target.ivShowPassword =
                Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        viewIvShowPassword = view;
        // The debouncing listener passes clicks through doClick to onViewClicked and drops extra
        // clicks that arrive too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPassword =
                Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        // Every listener calls the same onViewClicked method, which tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
        target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
        viewTvRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
        target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
        viewTvForgetPsd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPhone =
                Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gologin, "field 'tvGologin' and method 'onViewClicked'");
        target.tvGologin = Utils.castView(view, R.id.tv_gologin, "field 'tvGologin'", TextView.class);
        viewTvGologin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onViewClicked'");
        target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
        viewCbTreaty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol' and method 'onViewClicked'");
        target.tvRegistrationProtocol = Utils.castView(view, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol'", TextView.class);
        viewTvRegistrationProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol' and method 'onViewClicked'");
        target.tvRivacyProtocol = Utils.castView(view, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol'", TextView.class);
        viewTvRivacyProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRegister =
                Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        // The WeChat and QQ icons follow the same two-step pattern, and their clicks start the
        // platform login flows in the activity.
        view = Utils.findRequiredView(source, R.id.iv_wxlogin, "field 'iv_wxlogin' and method 'onViewClicked'");
        target.iv_wxlogin = Utils.castView(view, R.id.iv_wxlogin, "field 'iv_wxlogin'", ImageView.class);
        viewIvWxlogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qqlogin, "field 'iv_qqlogin' and method 'onViewClicked'");
        target.iv_qqlogin = Utils.castView(view, R.id.iv_qqlogin, "field 'iv_qqlogin'", ImageView.class);
        viewIvQqlogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first, and then each stored view loses its listener. The
        // anonymous listeners hold the activity, so this removes the views' references to it.
        target.ivLogo = null;
        target.tvTitle = null;
        target.edtPhone = null;
        target.edtPassword = null;
        target.ivShowPassword = null;
        target.llPassword = null;
        target.tvLogin = null;
        target.tvRegist = null;
        target.tvForgetPsd = null;
        target.llPhone = null;
        target.tvGologin = null;
        target.cbTreaty = null;
        target.tvRegistrationProtocol = null;
        target.tvRivacyProtocol = null;
        target.llRegister = null;
        target.iv_wxlogin = null;
        target.iv_qqlogin = null;

        // Listener removal relies on the constructor having stored all ten views, which it does
        // whenever it returns without an exception.
        viewIvShowPassword.setOnClickListener(null);
        viewIvShowPassword = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvRegist.setOnClickListener(null);
        viewTvRegist = null;
        viewTvForgetPsd.setOnClickListener(null);
        viewTvForgetPsd = null;
        viewTvGologin.setOnClickListener(null);
        viewTvGologin = null;
        viewCbTreaty.setOnClickListener(null);
        viewCbTreaty = null;
        viewTvRegistrationProtocol.setOnClickListener(null);
        viewTvRegistrationProtocol = null;
        viewTvRivacyProtocol.setOnClickListener(null);
        viewTvRivacyProtocol = null;
        viewIvWxlogin.setOnClickListener(null);
        viewIvWxlogin = null;
        viewIvQqlogin.setOnClickListener(null);
        viewIvQqlogin = null;
    }
}
