package com.ixvera.onefunshopping.mine.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.onefunshopping.base.app.BaseApp;

/**
 * Module application of the mine screens (loaded by AppApplication): keeps the Application
 * and its context.
 */
public class MineApplication extends BaseApp {
    public static Context mContext;
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application app) {
        instance = app;
        mContext = instance.getApplicationContext();
    }

    @Override
    public void initSdk(Application app) {

    }
}
