/*
 * Splash screen that gates entry on the user agreement. If a stored status shows it was accepted,
 * a handler message posted 3 seconds later triggers goFinish. Otherwise a UserTreatyDialog is
 * shown, and its click stores acceptance and calls goFinish at once. goFinish initialises the SDK,
 * then opens either the guide page or the main screen depending on a stored flag, and closes the
 * splash. onDestroy clears pending messages so that a splash left early does not navigate.
 */
package com.ixvera.onefunshopping;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.utils.CacheUtil;
import com.ixvera.onefunshopping.dialog.UserTreatyDialog;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_start)
    ImageView ivStart;
    /**
     * An inner Handler whose every message leads to goFinish. Its queue is emptied in onDestroy.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }


    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initView();
    }

    private void initView() {
        showGuidelines();
    }

    public void showGuidelines(){
        if (isTreatyAccepted()){
            // A 3000 ms splash delay. The message code 0 has no meaning, because handleMessage
            // ignores the message content.
            mHandler.sendEmptyMessageDelayed(0,3000);
        }else {

            final UserTreatyDialog dialog = new UserTreatyDialog(this, new UserTreatyDialog.setOnClick() {
                @Override
                public void onClick() {
                    CacheUtil cacheUtil = new CacheUtil();
                    // Storing 1 makes isTreatyAccepted return true on later launches, so the
                    // dialog is skipped from then on.
                    cacheUtil.saveUserStatus(1);
                    goFinish();
                }
            });
            dialog.show();
        }
    }

    private boolean isTreatyAccepted() {
        CacheUtil cacheUtil = new CacheUtil();
        // Only a stored status of -1 counts as not accepted; any other value lets the splash
        // continue.
        return cacheUtil.getUserStatus() !=-1;
    }

    private void goFinish() {

        // The SDK is initialised here, after agreement has been given. This covers both the dialog
        // path and the delayed path.
        AppApplication.initSdk(getApplication());

        // Opens the guide page when "isStart" is missing or false, and the main screen when it is
        // true. This class never writes the flag.
        if (!SpUtils.getInstance(this).getBoolean("isStart", false)) {
            openActivity(GuidePageActivity.class);
        } else {
            openActivity(MainActivity.class);
        }
        // Closing the splash keeps the back button from returning to it.
        finish();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Navigation happens for any message, whatever its code.
            goFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // A user who leaves before the delay ends does not go on to the next screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
