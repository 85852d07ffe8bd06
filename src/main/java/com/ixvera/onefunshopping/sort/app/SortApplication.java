/*
 * Module application that runs BaseApp's onCreate first and then stores itself and its application
 * context in public static fields. initSdk has no body here.
 */
package com.ixvera.onefunshopping.sort.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.onefunshopping.base.app.BaseApp;

public class SortApplication extends BaseApp {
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
