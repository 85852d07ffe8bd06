/*
 * Contract for requesting a code for a phone, qualified by a type value.
 */
package com.ixvera.onefunshopping.login.presenter;

public interface ICodeImpl {
    /**
     * 获取验证码
     *
     * @param phone
     */
    void codeRequest(String phone,String type);
}
