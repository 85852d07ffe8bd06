/*
 * Application subclass whose onCreate stores the instance and its application context in the
 * static fields instance and mContext, for code without its own Context. initSdk is empty, and
 * onCreate does not call it.
 */
package com.ixvera.onefunshopping.base.app;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends BaseApp{
    public static Context mContext;
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }


    @Override
    public void initModuleApp(Application instance) {
        BaseApplication.instance = instance;
        BaseApplication.mContext=instance.getApplicationContext();
    }

    @Override
    public void initSdk(Application instance) {

    }
}
