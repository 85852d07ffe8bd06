/*
 * Base for full-screen popups that dim their host Activity while shown. The constructor inflates
 * the subclass layout, binds it, applies the shared window setup in initView() and then hands the
 * view to the subclass's initView(view). show dims the Activity window to 0.6 alpha, and
 * dismissPopup restores it to 1.0 before closing.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class BasePopupWindow extends PopupWindow {

    public Activity context;

    public BasePopupWindow(Context context) {
        // The context must be an Activity, since its window is the one dimmed; any other Context
        // fails this cast.
        this.context = (Activity) context;
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        // Runs inside the superclass constructor, so subclass field initializers and constructor
        // bodies run afterwards; fields assigned here must not also have initializers.
        initView(view);
    }

    public abstract int getLayoutRes();

    protected abstract void initView(View view);

    protected void initView() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 实例化一个半透明黑色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#4d000000"));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // 键盘弹出时调整窗体大小，避免遮挡输入框
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Any dismissal, such as a back press on this focusable window, goes through dismissPopup
        // and restores the Activity's alpha.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                dismissPopup();

            }
        });
    }


    protected void dismissPopup() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        context.getWindow().setAttributes(lp);
        dismiss();

    }

    public void show(View anchor, int gravity) {
        if (anchor == null) return;
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.6f; //0.0-1.0
        context.getWindow().setAttributes(lp);
        this.showAtLocation(anchor, gravity, 0, 0);
    }
}
