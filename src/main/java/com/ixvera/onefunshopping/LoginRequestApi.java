/*
 * Gathers the relative /api/v1 paths for sign-in, verification codes, registration, password
 * recovery, social login, phone and invitation binding, and certification review as constants. It
 * keeps no state and makes no calls.
 */
package com.ixvera.onefunshopping;

import com.ixvera.onefunshopping.base.app.BaseRequestApi;

public class LoginRequestApi extends BaseRequestApi {

    public static final String URL_CLASSIFICATION = "/api/v1/5da6e49d7373a"; //分类接口

    public static final String URL_LOGIN_CODE = "/api/v1/5c78dca45ebc1"; //验证码登录

    public static final String URL_LOGIN = "/api/v1/5c78dbfd977cf";//登录

    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";//验证码

    public static final String URL_REGISTER = "/api/v1/5cad9f63e4f94";//注册

    public static final String URL_FORGET_PWD = "/api/v1/5caeeba9866aa";//忘记密码

    /**
     * Unlike its neighbours this constant uses a USER_ prefix rather than URL_, so a search for
     * login endpoints must cover both prefixes.
     */
    public static final String USER_SOCIAL_LOGIN = "/api/v1/5d7660a421e69";//第三方社交登录

    public static final String URL_BIND_PHONE = "/api/v1/5d7757d28d076";//绑定手机号

    public static final String URL_BIND_INVITATION_CODE = "/api/v1/61add38944e5f";//绑定邀请码

    public static final String URL_SUBMIT_CERTIFICATION_INFORMATION = "/api/v1/61777312e98b8";//提交信息审批

    public static final String URL_APPROVAL_STATUS = "/api/v1/617793a6db628";//审核状态

}
