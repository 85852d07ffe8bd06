package com.ixvera.onefunshopping.base.app;

import android.app.Application;

/**
 * app模块初始化规范
 */
public abstract class BaseApp extends Application {
    /**
     * 初始化模块
     */
    public abstract void initModuleApp(Application instance);

    /**
     * 初始化模块第三方SDK
     */
    public abstract void initSdk(Application instance);

}
