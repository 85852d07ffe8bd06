package com.ixvera.onefunshopping.login.presenter;

/**
 * The values are sent as the mobile, code and password fields.
 */
public interface IForgetImpl {
    /**
     * 忘记密码
     *
     * @param phone
     * @param code
     * @param password
     */
    void forgetRequest(String phone, String code, String password);
}
