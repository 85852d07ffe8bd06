package com.ixvera.onefunshopping.login.presenter;

/**
 * clientid goes out as client_id; RegisterActivity passes the stored registrationID.
 */
public interface ILoginImpl {
    /**
     * 密码登录
     * @param phone
     * @param password
     */
    void loginRequest(String phone,String password);

    /**
     * 验证码登录
     * @param phone
     * @param code
     * @param clientid
     */
    void codeLoginRequest(String phone,String code,String clientid);
}
