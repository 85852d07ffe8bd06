/*
 * Application for the message module that, after the base setup, keeps itself and its application
 * context in two static fields for other code to reach.
 */
package com.ixvera.onefunshopping.message.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.onefunshopping.base.app.BaseApp;

public class MessageApplication extends BaseApp {


    public static Application instance;
    /**
     * 全局ContextUtil
     */
    public static  Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so instance and mContext are set only once BaseApp.onCreate
        // has returned.
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        MessageApplication.instance = application;

        MessageApplication.mContext = application.getApplicationContext();
    }





    @Override
    public void initSdk(Application application) {

    }
}
