package com.ixvera.onefunshopping.login.presenter;

/**
 * registerRequest sends a fixed type "3" along with phone and code.
 */
public interface IRegisterImpl {
    /**
     * 注册
     *
     * @param phone
     * @param code
     */
    void registerRequest(String phone, String code);

    /**
     * 获取用户协议
     */
    void registerAgreementRequest();
}
