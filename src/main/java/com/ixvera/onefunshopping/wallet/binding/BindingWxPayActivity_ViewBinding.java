/*
 * Connects BindingWxPayActivity to its layout. The constructor looks up each view by id, stores
 * most of them in the activity's fields, and gives the three clickable ones listeners that forward
 * to the activity's onClick. unbind reverses this: it nulls the fields, removes the listeners and
 * drops the activity reference. A second unbind call throws.
 */
package com.ixvera.onefunshopping.wallet.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.onefunshopping.wallet.R;

public class BindingWxPayActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private BindingWxPayActivity target;

    /**
     * Kept only so that unbind can remove the listeners from these views.
     */
    private View ivAddImgView;
    private View tvCodeView;
    private View tvConfirmView;

    public BindingWxPayActivity_ViewBinding(BindingWxPayActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BindingWxPayActivity_ViewBinding(final BindingWxPayActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or wrong type makes the required lookup throw, naming the field in the
        // message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_addImg, "field 'ivAddImg' and method 'onClick'");
        target.ivAddImg = Utils.castView(view, R.id.iv_addImg, "field 'ivAddImg'", ImageView.class);
        ivAddImgView = view;
        // The debouncing listener ignores a click that follows another one too closely, then calls
        // the activity's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_confirm has no field in the activity, only a click listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindingWxPayActivity target = this.target;
        // Guards against a second unbind, after target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.etName = null;
        target.ivAddImg = null;
        target.tvPhone = null;
        target.edtCode = null;
        target.tvCode = null;

        ivAddImgView.setOnClickListener(null);
        ivAddImgView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
