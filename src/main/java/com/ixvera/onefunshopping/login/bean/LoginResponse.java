/*
 * Reply to a login call. Its data holds the UserInfo that RegisterActivity stores on success.
 */
package com.ixvera.onefunshopping.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.onefunshopping.base.bean.UserInfo;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {
    public LoginData data;

    /**
     * A non-static inner class. Either data or userinfo may be null, and callers check both.
     */
    public class LoginData implements Serializable{
        public UserInfo userinfo;
    }
}
