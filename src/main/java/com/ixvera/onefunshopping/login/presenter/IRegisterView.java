/*
 * Callbacks for two independent requests from RegisterPresenter. The registration reply carries
 * UserInfo, while the agreement reply arrives only as a plain BaseResponse.
 */
package com.ixvera.onefunshopping.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.onefunshopping.login.bean.RegisterResponse;

public interface IRegisterView {
    /**
     * 注册返回值
     *
     * @param data
     */
    void getRegisterResponse(RegisterResponse data);

    /**
     * 用户协议返回值
     *
     * @param data
     */
    void getRegisterAgreement(BaseResponse data);
}
