package com.ixvera.onefunshopping.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate: bundle and mActivity, layout, ButterKnife, getIntentData,
 * getBundleData (only with extras), initViewsAndEvents. The screen joins AppManager's stack
 * until it is destroyed, and EventBus when it declares @Subscribe methods.
 */
public abstract class BaseActivity extends QuickActivity {

    /** savedInstanceState of onCreate. */
    protected Bundle bundle;
    protected Activity mActivity;
    private Dialog quickDialog;
    private boolean eventBusRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = savedInstanceState;
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
        setStatusBarView();
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        if (hasSubscriberMethods(getClass())) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
        getIntentData(getIntent());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleData(extras);
        }
        initPUserInfo();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        dismissQuickDialog();
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /** The starting intent, before initViewsAndEvents. */
    protected void getIntentData(Intent intent) {
    }

    /** The intent's extras, when it has any, before initViewsAndEvents. */
    protected void getBundleData(Bundle extras) {
    }

    /** Runs just before initViewsAndEvents, for screens that set up user data first. */
    protected void initPUserInfo() {
    }

    /** true: the screen draws under a translucent status bar. */
    protected boolean setStatusBarTrans() {
        return false;
    }

    /** Applies setStatusBarTrans() before the layout is set. */
    protected void setStatusBarView() {
        if (setStatusBarTrans()) {
            StatusBarUtils.translucentStatusBar(this, true, false);
        }
    }

    /** Translucent status bar; darkText for dark status-bar icons. */
    protected void initStatusBar(boolean darkText) {
        StatusBarUtils.translucentStatusBar(this, true, darkText);
    }

    /**
     * Title of the shared title bar (layout_title_bar); its back button goes back unless the
     * screen handles it itself. Screens without the bar are left as they are.
     */
    public void initTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_bar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = findViewById(R.id.rl_back);
        View imgBack = findViewById(R.id.img_back);
        boolean screenHandlesBack = back != null && back.hasOnClickListeners();
        if (back != null && !screenHandlesBack) {
            back.setOnClickListener(v -> onBackPressed());
        }
        if (imgBack != null && !imgBack.hasOnClickListeners() && !screenHandlesBack) {
            imgBack.setOnClickListener(v -> onBackPressed());
        }
    }

    /** Shows text on the title bar's right (right_title). */
    public void initRightTextTitle(String text) {
        TextView rightTitle = findViewById(R.id.right_title);
        if (rightTitle != null) {
            rightTitle.setText(text);
            rightTitle.setVisibility(View.VISIBLE);
        }
    }

    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(this, msg);
        }
    }

    public void showToast(String msg) {
        toast(msg);
    }

    /** Opens the ARouter route path. */
    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    /** Opens the route path with extras. */
    public void routeActivity(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation(this);
    }

    /** Opens the route path with extras for a result in onActivityResult(requestCode, ...). */
    public void routeActivity(String path, Bundle extras, int requestCode) {
        ARouter.getInstance().build(path).with(extras).navigation(this, requestCode);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Ends the layout's refresh and load-more. */
    public void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** Icon left of the text, at its own size. */
    public void setDrawableLeft(int drawableRes, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /** Two-button dialog; it closes before calling leftClick / rightClick. */
    public void showTwoDialog(String title, String content, String leftText, String rightText,
                              QuickActivity.IDialogListener listener) {
        dismissQuickDialog();
        quickDialog = createTwoButtonDialog(this, title, content, leftText, rightText,
                0, 0, 0, 0, 0, 0, false, listener, null);
        quickDialog.show();
    }

    /**
     * Two-button dialog with colours (colour resource ids; 0 keeps the layout's): left / right
     * text, left / right background, title, content. showClose shows a close button that calls
     * closeListener. The dialog closes before any of the listeners runs.
     */
    public void showTwoBtnDialog(String title, String content, String leftText, String rightText,
                                 int leftColor, int rightColor, int leftBgColor, int rightBgColor,
                                 int titleColor, int contentColor, boolean showClose,
                                 QuickActivity.IDialogListener listener,
                                 View.OnClickListener closeListener) {
        dismissQuickDialog();
        quickDialog = createTwoButtonDialog(this, title, content, leftText, rightText,
                leftColor, rightColor, leftBgColor, rightBgColor, titleColor, contentColor,
                showClose, listener, closeListener);
        quickDialog.show();
    }

    /** Closes the dialog of showTwoDialog / showTwoBtnDialog, if it is open. */
    public void dismissQuickDialog() {
        if (quickDialog != null) {
            if (quickDialog.isShowing()) {
                quickDialog.dismiss();
            }
            quickDialog = null;
        }
    }

    static Dialog createTwoButtonDialog(Activity activity, String title, String content,
                                        String leftText, String rightText,
                                        int leftColor, int rightColor, int leftBgColor,
                                        int rightBgColor, int titleColor, int contentColor,
                                        boolean showClose,
                                        QuickActivity.IDialogListener listener,
                                        View.OnClickListener closeListener) {
        Dialog dialog = new Dialog(activity, R.style.dialog_custom);
        dialog.setContentView(R.layout.dialog_two_button);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvContent = dialog.findViewById(R.id.tv_dialog_content);
        TextView tvLeft = dialog.findViewById(R.id.tv_dialog_left);
        TextView tvRight = dialog.findViewById(R.id.tv_dialog_right);
        TextView tvClose = dialog.findViewById(R.id.tv_dialog_close);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        setTextColor(activity, tvLeft, leftColor);
        setTextColor(activity, tvRight, rightColor);
        setTextColor(activity, tvTitle, titleColor);
        setTextColor(activity, tvContent, contentColor);
        if (leftBgColor != 0) {
            tvLeft.setBackgroundColor(ContextCompat.getColor(activity, leftBgColor));
        }
        if (rightBgColor != 0) {
            tvRight.setBackgroundColor(ContextCompat.getColor(activity, rightBgColor));
        }
        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.leftClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightClick();
            }
        });
        tvClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        });
        return dialog;
    }

    private static void setTextColor(Activity activity, TextView textView, int colorRes) {
        if (colorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /** EventBus refuses to register a class without @Subscribe methods. */
    static boolean hasSubscriberMethods(Class<?> cls) {
        for (Class<?> c = cls; c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
