/*
 * Reply to a registration call, with the same shape as LoginResponse: an optional data holding
 * UserInfo.
 */
package com.ixvera.onefunshopping.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.onefunshopping.base.bean.UserInfo;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse {
    public LoginData data;

    /**
     * A separate inner class, so it cannot be swapped with LoginResponse.LoginData.
     */
    public class LoginData implements Serializable{
        public UserInfo userinfo;
    }
}
