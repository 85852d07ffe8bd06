/*
 * Module application that, on creation, stores itself and its application context in static fields
 * for code that reads them; SDK setup is empty.
 */
package com.ixvera.onefunshopping.points_mall.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.onefunshopping.base.app.BaseApp;

public class PointsMallApplication extends BaseApp {

    public static Application instance;

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the base setup finishes before the statics are filled.
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {
    }
}
