/*
 * Holds the relative request paths used by account and settings requests: agreements, account
 * closing, passwords, phone binding, update checks, reports, feedback and uploads. Each path is a
 * public static final string and the class adds no methods to BaseRequestApi. Several values
 * repeat elsewhere. URL_ABOUT_US matches the same constant in PointsMallRequestApi and
 * SortRequestApi. URL_CODE matches WalletRequestApi.URL_CODE. URL_FORGET_PWD and
 * URL_CHANGE_PASSWORD hold one path between them.
 */
package com.ixvera.onefunshopping;

import com.ixvera.onefunshopping.base.app.BaseRequestApi;

/**
 * URL_CLEAR_ACCOUNT_SUBMIT and URL_ACCOUNT_SUBMIT carry the same doc text but point at different
 * paths. Pick the constant by its value, not by its comment.
 */
public class SettingsRequestApi extends BaseRequestApi {

    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = "/api/v1/60d9aaf19f356";
    /**
     * 用户服务协议
     */
    public static final String URL_AGREEMENT = "/api/v1/61035c65a39a3";
    /**
     * 加入我们
     */
    public static final String URL_CONTACT_US = "/api/v1/60e561cd51d26";
    /**
     * 提交注销账号
     */
    public static final String URL_CLEAR_ACCOUNT_SUBMIT = "/api/v1/61035f64462d4";
    /**
     * 提交注销账号
     */
    public static final String URL_ACCOUNT_SUBMIT = "/api/v1/617fa32394103";
    /**
     * 用户注册协议
     */
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";
    /**
     * The name is used as it stands. Its path differs from URL_CHECK and from URL_REPORT_TYPE.
     */
    public static final String URL_REPOTR_TO = "/api/v1/6177ca8142d1c";
    /**
     * 用户信息
     */
    public static final String URL_USER_INFORMATION = "/api/v1/5c78c4772da97";
    /**
     * 注销账号填写的原因
     */
    public static final String URL_AGREEMENT_REASON = "/api/v1/617a6b5c470b8";
    /**
     * 验证码
     */
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";
    /**
     * 忘记密码
     */
    public static final String URL_FORGET_PWD = "/api/v1/5da9ab4c4c7af";
    /**
     * 忘记密码
     */
    public static final String URL_CHANGE_PASSWORD = "/api/v1/5da9ab4c4c7af";
    /**
     * 修改绑定手机号
     */
    public static final String URL_MODIFY_PHONE = "/api/v1/5f6c915d69d1f";
    /**
     * 修改登录密码
     */
    public static final String URL_MODIFY_PWD = "/api/v1/5f69dfd20a8c5";
    /**
     * 设置/修改支付密码
     */
    public static final String URL_SET_MODIFY_PWD_PAY = "/api/v1/5f69e0271835d";
    /**
     * 修改支付密码
     */
    public static final String URL_MODIFY_PWD_PAY = "/api/v1/5f69e1b6a9b68";
    /**
     * 检测更新
     */
    public static final String URL_CHECK_UPDATE = "/api/v1/5f3de8d284639";
    /**
     * 举报用户类型
     */
    public static final String URL_REPORT_TYPE = "/api/v1/5f69f1f763654";
    /**
     * 举报
     */
    public static final String URL_CHECK = "/api/v1/5f6db4db8abcf";
    /**
     * 意见反馈类型
     */
    public static final String URL_FEEDBACK_TYPE = "/api/v1/5d63ba953ee01";
    /**
     * 意见反馈
     */
    public static final String URL_FEEDBACK_TO = "/api/v1/5cc3f28296cf0";
    /**
     * Has no doc comment. Its path is distinct from both feedback paths above.
     */
    public static final String URL_FEEDBACK_RECORD = "/api/v1/5cb97ad30ea88";

    /**
     * 上传图片
     */
    public static final String URL_UPLOAD_IMG = "/api/v1/5d5fa8984f0c2";
    /**
     * 授权访问OSS,申请上传文档
     */
    public static final String URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS = "/api/v1/60e02e247b18e";

}
