package com.ixvera.onefunshopping.baselibrary.arouter;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 注册推送. ARouter calls init when AppApplication.initSdk navigates to "/push/service".
 */
@Route(path = "/push/service")
public class InitServiceImpl implements InitService {

    @Override
    public void init(Context context) {
        JPushInterface.init(context);
    }
}
