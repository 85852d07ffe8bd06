/*
 * Base fragment lifecycle: onAttach keeps the host Activity, onCreateView inflates and binds the
 * layout, and onViewCreated registers on EventBus if asked and then calls initViewsAndEvents. The
 * first load waits for lazyInit. onResume, onHiddenChanged and setUserVisibleHint all lead into
 * checkLazyInit, so lazyInit runs from whichever of them arrives last. onDestroyView undoes the
 * binding, the EventBus registration and the dialog, and a new view repeats the sequence.
 */
package com.ixvera.onefunshopping.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates getContentViewLayoutID(), binds ButterKnife, runs
 * initViewsAndEvents, then lazyInit once, the first time the fragment is visible (resumed, not
 * hidden, and the current page of a pager).
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private View rootView;
    /**
     * Bundle from onViewCreated, kept because lazyInit may run later from onResume and must get
     * the same state.
     */
    private Bundle savedState;
    private Unbinder unbinder;
    /**
     * Reset in onViewCreated, so each new view of the same fragment instance gets its own
     * lazyInit.
     */
    private boolean lazyInitDone;
    /**
     * The one dialog opened by showTwoDialog; at most one is held, and onDestroyView dismisses it.
     */
    private Dialog quickDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity; every helper below uses this field.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        lazyInitDone = false;
        // The isRegistered check stops a second onViewCreated on the same instance from
        // registering twice, which EventBus rejects.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView; checkLazyInit then does nothing because rootView is
        // still null.
        checkLazyInit();
    }

    private void checkLazyInit() {
        // All five conditions must hold. Example: a pager's off-screen page is resumed but its
        // hint is false, so it waits until setUserVisibleHint(true); a fragment outside a pager
        // keeps the default hint true and loads on its first onResume.
        if (!lazyInitDone && rootView != null && isResumed() && !isHidden() && getUserVisibleHint()) {
            // Set before the call, so a visibility change fired during lazyInit cannot start it
            // again.
            lazyInitDone = true;
            lazyInit(rootView, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        dismissQuickDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Clearing rootView stops checkLazyInit from firing between this point and the next
        // onCreateView.
        rootView = null;
        super.onDestroyView();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    /** The first load, run once when the fragment first becomes visible. */
    public abstract void lazyInit(View view, Bundle savedInstanceState);

    /** true: the fragment is on EventBus while its view exists. */
    protected boolean isUseEventBus() {
        return false;
    }

    public void toast(String msg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(mActivity, msg);
        }
    }

    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation(mActivity);
    }

    public void routeActivity(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation(mActivity);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mActivity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        // Both are ended, so whichever of refresh or load-more is running stops.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** Two-button dialog; it closes before calling leftClick / rightClick. */
    public void showTwoDialog(String title, String content, String leftText, String rightText,
                              QuickActivity.IDialogListener listener) {
        // Closes any earlier dialog first, so only the newest one stays open and referenced.
        dismissQuickDialog();
        quickDialog = BaseActivity.createTwoButtonDialog(mActivity, title, content, leftText,
                rightText, 0, 0, 0, 0, 0, 0, false, listener, null);
        quickDialog.show();
    }

    public void dismissQuickDialog() {
        if (quickDialog != null) {
            if (quickDialog.isShowing()) {
                quickDialog.dismiss();
            }
            quickDialog = null;
        }
    }
}
