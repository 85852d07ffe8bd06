/*
 * Callback that receives the plain reply to a password reset request.
 */
package com.ixvera.onefunshopping.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IForgetView {
    /**
     * 忘记密码结果
     *
     * @param data
     */
    void getForgetResponse(BaseResponse data);
}
