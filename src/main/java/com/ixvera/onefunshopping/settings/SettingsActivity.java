package com.ixvera.onefunshopping.settings;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;

/**
 * System settings: change the login password, set or change the payment password, feedback, and
 * log out (drops the stored user and the user-token header, then opens home afresh).
 */
@Route(path = "/settings/settings")
public class SettingsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("系统设置");
        findViewById(R.id.tv_login_password).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", 1);
            bundle.putInt("isModify", 1);
            routeActivity("/settings/modifyPwd", bundle);
        });
        findViewById(R.id.tv_pay_password).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType", 2);
            // 1: change with the old one; 2: none is set yet
            bundle.putInt("isModify", AccountManger.getInstance().getUserInfo().is_set_paypwd == 1 ? 1 : 2);
            routeActivity("/settings/modifyPwd", bundle);
        });
        findViewById(R.id.tv_feedback).setOnClickListener(v -> routeActivity("/settings/feedback"));
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            AccountManger.getInstance().logout();
            CommonConfig.setHeaders();
            toast("已退出登录");
            // home again from a cleared stack, so no screen shows the previous user
            AppManager.getAppManager().finishAllActivity();
            routeActivity("/main/main");
        });
    }
}
