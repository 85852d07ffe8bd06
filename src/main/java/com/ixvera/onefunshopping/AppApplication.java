/*
 * Application entry point that wires the feature modules together at startup. The bootstrap
 * classes named in apps are loaded by reflection, cast to BaseApp and asked to initialize
 * themselves. initSdk walks the same list for third-party setup, then starts crash reporting, MMKV
 * storage, the push service route and the IM SDK. onCreate also sets up the network layer with
 * default headers and ARouter. The static block styles the pull-to-refresh header and footer for
 * every SmartRefreshLayout. mContext is the shared application context that the static helpers
 * read.
 */
package com.ixvera.onefunshopping;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.onefunshopping.base.app.BaseApp;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUILogin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AppApplication extends Application {
    //腾讯IM SDKAppID 占位值
    private static final int TIM_SDK_APP_ID = 0;
    //Bugly App ID 占位值
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    static {

        // Registered in a static initializer, so it runs once when this class loads, before
        // onCreate and before any activity inflates a refresh layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);//全局设置主题颜色
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.color_F5F5F5, R.color.color_333333);//全局设置主题颜色
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }
    //region 加载app baseApp
    public static final String[] apps = new String[]{
            "com.ixvera.onefunshopping.base.app.BaseApplication",
            "com.ixvera.onefunshopping.login.app.LoginApplication",
            "com.ixvera.onefunshopping.points_mall.app.PointsMallApplication",
            "com.ixvera.onefunshopping.mine.app.MineApplication",
            "com.ixvera.onefunshopping.sort.app.SortApplication",
            "com.ixvera.onefunshopping.homepage.app.HomePageApplication",
            "com.ixvera.onefunshopping.message.app.MessageApplication",
            "com.ixvera.onefunshopping.settings.app.SettingsApplication",
            "com.ixvera.onefunshopping.wallet.app.WalletApplication"};

    /**
     * Null until onCreate assigns the application context.
     */
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set first, because initBugly reads mContext. initSdk is not called here and
        // only works after onCreate has run.
        mContext = getApplicationContext();
        //初始化模块application
        initModuleApp(this);
        //网络请求框架初始化
        NetSetting.getInstance().init(this);
        //默认头信息
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());
        //初始化arouter
        ARouter.init(this);
    }

    /**
     * Each name is built with its no-arg constructor. A class missing from the build is only
     * logged, so startup continues without it. A listed class that is not a BaseApp throws
     * ClassCastException, which is not caught.
     */
    public void initModuleApp(Application application) {
        for (String moduleApp : apps) {
            try {
                Class<?> clazz = Class.forName(moduleApp);
                // newInstance makes a new object on every call. initSdk therefore works on
                // different instances than initModuleApp, and instance fields are not shared
                // between the two passes.
                Object obj = clazz.newInstance();
                ((BaseApp) obj).initModuleApp(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
    //endregion

    //初始化 三方SDK
    public static void initSdk(Application mApp) {
        //region 加载三方sdk
        for (String moduleApp : apps) {
            // Same catch-and-log handling as initModuleApp, applied to the SDK pass.
            try {
                Class<?> clazz = Class.forName(moduleApp);
                Object obj = clazz.newInstance();
                ((BaseApp) obj).initSdk(mApp);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        //endregion
        //bugly
        initBugly();
        //mmkv
        MMKV.initialize(mApp);
        //注册推送
        ARouter.getInstance().build("/push/service").navigation();

        //IM
        initTX(mApp);

    }

    /**
     * Sets log level 4 and passes the same app ID and config to both TUILogin.init and
     * V2TIMManager.initSDK, each with its own listener. The second listener's callbacks do
     * nothing.
     */
    private static void initTX(Application mApp) {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        TUILogin.init(mApp, TIM_SDK_APP_ID, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
            }

        });

        V2TIMManager.getInstance().initSDK(mApp, TIM_SDK_APP_ID, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnectSuccess() {
            }

            @Override
            public void onConnectFailed(int code, String error) {
            }
        });

    }

    /**
     * Crash uploads are enabled only when the process name equals the package name, or when the
     * name can't be read (null). Example: a process named "com.ixvera.onefunshopping:push" gets
     * false.
     */
    private static void initBugly() {
        String packageName = mContext.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mContext);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        //设置Debug模式
        CrashReport.initCrashReport(mContext, BUGLY_APP_ID, true, strategy);
    }

    /**
     * 获取进程名
     */
    private static String getProcessName(int pid) {
        // Returns null when the file can't be read. The reader is closed in finally on both paths.
        BufferedReader reader = null;
        try {
            // cmdline ends with NUL padding and no newline, so readLine returns it all. trim()
            // removes the NULs, since it strips every char up to U+0020. For example,
            // "com.ixvera.onefunshopping\0\0" becomes "com.ixvera.onefunshopping".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // The isEmpty guard avoids calling trim() on the null that readLine returns for an
            // empty file. An empty string is returned unchanged.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }
}
