/*
 * Stores the Application and its context in static fields when the module starts, then uses that
 * context to set up the UMShareUtils share SDK.
 */
package com.ixvera.onefunshopping.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.onefunshopping.base.app.BaseApp;
import com.ixvera.share.utils.UMShareUtils;

public class LoginApplication extends BaseApp {

    public static Context mContext;
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills mContext before anything else can read it.
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {
        initUm();
    }

    /**
     * UM
     **/
    private void initUm() {
        UMShareUtils.getInstance().initUm(mContext);
    }
}
