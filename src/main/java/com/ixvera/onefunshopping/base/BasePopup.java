package com.ixvera.onefunshopping.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * Base of popups with their own layout, bound with ButterKnife before the subclass constructor
 * runs. type 1: a full-width bar (input field with the soft keyboard below it); other types fill
 * the screen.
 */
public abstract class BasePopup extends PopupWindow {

    protected Activity mActivity;

    public BasePopup(Activity activity, int type) {
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(type == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    protected abstract int getLayoutId();
}
