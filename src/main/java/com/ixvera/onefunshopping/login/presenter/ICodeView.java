/*
 * Callback that receives the reply to a code request from CodePresenter.
 */
package com.ixvera.onefunshopping.login.presenter;

import com.ixvera.onefunshopping.login.bean.CodeResponse;

public interface ICodeView {

    /**
     * 获取验证码结果
     *
     * @param data
     */
    void getCodeResponse(CodeResponse data);
}
