package com.ixvera.onefunshopping.settings;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The same screen under the path the withdrawal opens to set a payment password
 * ("ModifyType" 2, "isModify" 2).
 */
@Route(path = "/settings/modify")
public class ModifyActivity extends ModifyPwdActivity {
}
