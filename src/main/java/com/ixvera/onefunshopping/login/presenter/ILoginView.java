/*
 * Callback that both password and code login replies reach, without telling them apart.
 */
package com.ixvera.onefunshopping.login.presenter;

import com.ixvera.onefunshopping.login.bean.LoginResponse;

public interface ILoginView {
    /**
     * 登录返回数据
     *
     * @param data
     */
    void getLoginResponse(LoginResponse data);
}
