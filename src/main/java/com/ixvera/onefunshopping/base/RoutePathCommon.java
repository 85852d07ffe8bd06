/*
 * Holds a set of public static final String path constants, one per screen, fragment or service,
 * so callers can refer to a name instead of repeating a literal path. Every value has the form
 * "/group/name" with exactly two segments. The first segment groups related entries, such as
 * homepage, mine, settings, login, wallet, message, points_mall and address. The ACTIVITY_,
 * FRAGMENT_ or SERVICE_ prefix on each name sorts the entries into kinds. The class has no methods
 * and no mutable state, so there is no call order to respect.
 */
package com.ixvera.onefunshopping.base;

/**
 * The values are compile-time constants, so Java inlines them into every class that reads them.
 * After changing a value, recompile those callers, or they keep the old string. Each value is
 * currently unique, and a new entry should keep it that way, since two names with one path would
 * point at the same target. The group segment does not always follow the section or the name. For
 * example, ACTIVITY_SUBMIT_REVIEW is "/wallet/submit_review", ACTIVITY_MODIFY_PWD_PAY is
 * "/settings/feedback_modify_pwd_pay", and ACTIVITY_VIEW_LOGISTICS is
 * "/mine/ViewLogisticsActivity". The names and path tails also differ, as with
 * ACTIVITY_PICK_UP_ORDER "/points_mall/pick_up" versus ACTIVITY_ORDER_PICK_UP
 * "/points_mall/pick_up_order". Check the value, not the name, before reusing or renaming an
 * entry.
 */
public class RoutePathCommon {
    /*-------------------------------------------- 界面 --------------------------------------------*/
    //主页面
    public static final String ACTIVITY_MAIN = "/main/main";
    //引导页
    public static final String ACTIVITY_GUIDE_PAGE = "/main/guide_page";
    //Fragment主页
    public static final String FRAGMENT_HOME_PAGE = "/homepage/homepage";
    //全部商品
    public static final String ACTIVITY_ALL_GOODS = "/homepage/all_goods";
    //最新文章
    public static final String ACTIVITY_ARTICLES = "/homepage/articles";
    //爆棚商品详情
    public static final String ACTIVITY_EXPLOSION = "/homepage/explosion";
    //盲盒倒计时详情
    public static final String ACTIVITY_COUNTDOWN_DETAIL = "/homepage/countdown_detail";
    //盲盒倒计时
    public static final String ACTIVITY_BLIND_BOX_COUNTDOWN = "/homepage/blind_box_countdown";
    //选择到店自提的商家, 快递, 或者线上申请自提
    public static final String ACTIVITY_CHOOSE_BLIND_BOX = "/homepage/choose_blind_box";
    //商品列表（VIP爆款）
    public static final String ACTIVITY_GOODS_LIST_HOT = "/homepage/goods_list_hot";
    //商品列表
    public static final String ACTIVITY_GOODS_LIST = "/homepage/goods_list";
    /**
     * This is the only entry in the sort group, and it has no label comment. Its value repeats the
     * group as the name, in the same pattern as FRAGMENT_MINE "/mine/mine" and FRAGMENT_HOME_PAGE
     * "/homepage/homepage". It sits among the homepage entries, but its path starts with "/sort",
     * not "/homepage". Its place in the class therefore has no effect on its value, and moving it
     * changes nothing that reads it.
     */
    public static final String FRAGMENT_SORT = "/sort/sort";
    //商品详情
    public static final String ACTIVITY_GOODS_DETAIL = "/homepage/goods_detail";

    //商品模块, 支付界面
    public static final String ACTIVITY_PAY = "/homepage/goods_pay";
    //商品支付结果
    public static final String ACTIVITY_PAYMENT_RESULT = "/homepage/payment_result";
    //首页tab页盲盒
    public static final String ACTIVITY_GOODS_BOX= "/homepage/goods_box";
    //拆箱
    public static final String ACTIVITY_UNBOXING= "/homepage/unboxing";
    //打开盲盒数据
    public static final String ACTIVITY_OPEN_BOX_DATA= "/homepage/open_box_data";
    //打开盲盒
    public static final String ACTIVITY_OPEN_BLIND_BOX= "/homepage/open_blind_box";


    //取件码,快递详情
    public static final String ACTIVITY_PICK_UP_RESULT= "/homepage/pick_up_result";

    //我的模块(fragment)
    public static final String FRAGMENT_MINE = "/mine/mine";
    //扭蛋---我的盲盒页面
    public static final String ACTIVITY_BOX= "/mine/box";
    //商城页面
    public static final String FRAGMENT_POINTS_MALL = "/points_mall/PointsMall";

    //积分商城提交订单
    public static final String ACTIVITY_SUBMIT_ORDER = "/points_mall/submit";

    //邮寄或自提(积分商城)
    public static final String ACTIVITY_ORDER_PICK_UP = "/points_mall/pick_up_order";

    //提交订单界面
    public static final String ACTIVITY_PICK_UP_ORDER = "/points_mall/pick_up";

    //订单待结算,邮寄or自提(积分商城)
    public static final String ACTIVITY_ORDER_PAY_TYPE = "/points_mall/order_pay_type";

    // 设置新的支付密码
    public static final String ACTIVITY_MODIFY_PWD_PAY = "/settings/feedback_modify_pwd_pay";
    // 查看物流页面
    public static final String ACTIVITY_VIEW_LOGISTICS = "/mine/ViewLogisticsActivity";

    // 分享
    public final static String SERVICE_SHARE = "/share/service";

    // 个人信息详情
    public static final String ACTIVITY_PERSON_DETAIL = "/mine/person_detail";
    //消息列表
    public static final String ACTIVITY_MESSAGE_LIST = "/message/message_list";
    //消息主页
    public static final String ACTIVITY_MESSAGE = "/message/message";
    //消息主页----我的评论
    public static final String ACTIVITY_MESSAGE_COMMENT = "/message/message_comment";
    //消息主页----我的发布
    public static final String ACTIVITY_MINE_RELEASE = "/message/mine_release";
    //消息主页----我的点赞
    public static final String ACTIVITY_MESSAGE_GREAT = "/message/message_great";
    //消息主页----我的收礼
    public static final String ACTIVITY_MESSAGE_GIFT = "/message/mine_gift";
    //消息主页----我的订单
    public static final String ACTIVITY_MESSAGE_ORDER = "/message/mine_order";
    //消息主页----认证详情
    public static final String ACTIVITY_CERTIFICATION_DETAILS = "/message/mine_certification_details";
    //消息详情
    public static final String ACTIVITY_MESSAGE_DETAIL = "/message/message_detail";
    //消息VIP聊天会话
    public static final String ACTIVITY_EASE_CHAT = "/message/ease_chat";
    //消息聊天会话
    public static final String ACTIVITY_CHAT = "/message/chat";
    //IM登录
    public static final String ACTIVITY_EASE_LOGIN = "/message/ease_login";


    //购买记录
    public static final String ACTIVITY_PURCHASE_HISTORY = "/mine/purchase_history";
    //赠送积分
    public static final String ACTIVITY_GIVE_AWAY_POINTS = "/mine/give_away_points";
    //订单详情
    public static final String ACTIVITY_ORDER_DETAILS = "/mine/order_details";
    //积分兑换记录
    public static final String ACTIVITY_EXCHANGE_RECORD = "/mine/exchange_record";
    //我的珍藏
    public static final String ACTIVITY_COLLECTION = "/mine/collection";
    //我的分期--购买详细产品详情
    public static final String ACTIVITY_PURCHASE_DETAILS = "/mine/purchase_details";
    //消费记录
    public static final String ACTIVITY_MINE_SCORES = "/mine/mine_scores";
    //我的订单
    public static final String ACTIVITY_MINE_ORDER = "/mine/mine_order";


    //设置
    public static final String ACTIVITY_SETTINGS = "/settings/settings";
    //修改密码
    public static final String ACTIVITY_MODIFY_PASSWORD = "/settings/modify_password";
    //修改手机号
    public static final String ACTIVITY_MODIFY_PHONE = "/settings/modifyPhone";
    //我的信息
    public static final String ACTIVITY_MODIFY = "/settings/modify";
    //账户安全
    public static final String ACTIVITY_ACCOUNT_SAFE = "/settings/safe";
    //关于我们
    public static final String ACTIVITY_ABOUT_US = "/settings/about";
    //联系我们
    public static final String ACTIVITY_CONTACT_US = "/settings/contact";
    //服务协议
    public static final String ACTIVITY_AGREEMENT = "/settings/agreement";
    //发布反馈
    public static final String ACTIVITY_FEEDBACK = "/settings/feedback";
    //反馈记录
    public static final String ACTIVITY_Feedback_Record = "/settings/feedback_record";

    //修改手机号--原手机号
    public static final String ACTIVITY_MODIFY_OLD = "/settings/modify_old";
    //登录
    public static final String ACTIVITY_LOGIN = "/login/login";
    //微信绑定的手机号
    public static final String ACTIVITY_BIND_PHONE = "/login/bind_phone";
    //微信绑定的验证码
    public static final String ACTIVITY_BIND_CODE = "/login/bind_code";
    //注册页面
    public static final String ACTIVITY_REGISTER = "/login/register";
    //修改登录密码
    public static final String ACTIVITY_MODIFY_PWD = "/settings/modifyPwd";
    //忘记密码
    public static final String ACTIVITY_FORGET_PWD = "/login/forget";
    //签到成功
    public static final String ACTIVITY_SIGN_IN = "/mine/sign_in";
    //我的金额
    public static final String ACTIVITY_USER_WALLET = "/wallet/user_wallet";
    //我的金额明细列表
    public static final String ACTIVITY_USER_WALLET_DETAIL = "/wallet/user_wallet_detail";
    //充值
    public static final String ACTIVITY_RECHARGE = "/wallet/recharge";
    //当前推广
    public static final String ACTIVITY_DISTRIBUTION = "/mine/distribution";
    //填写地址
    public final static String ACTIVITY_ADD_ADDRESS = "/address/add_address";
    //地址列表
    public final static String ACTIVITY_ADDRESS = "/address/address";
    //推广分享基本信息
    public final static String ACTIVITY_SHARE = "/mine/share";
    //提现
    public final static String ACTIVITY_WITHDRAW = "/wallet/withdraw";
    //提现明细
    public final static String ACTIVITY_WITHDRAW_DETAIL = "/wallet/withdraw_detail";
    //绑定微信
    public final static String ACTIVITY_BINDING_WX_PAY = "/wallet/binding_wx_pay";
    //银行卡
    public final static String ACTIVITY_BINDING_BANK_PAY = "/wallet/binding_bank_pay";
    //绑定支付宝
    public final static String ACTIVITY_BINDING_ALI_PAY = "/wallet/binding_ali_pay";
    //添加银行卡
    public final static String ACTIVITY_BINDING_ACC = "/wallet/binding_acc_ac";
    //提交评价
    public final static String ACTIVITY_SUBMIT_REVIEW = "/wallet/submit_review";

    /*-------------------------------------------- 服务 --------------------------------------------*/
    //推送通知
    public static final String SERVICE_PUSH = "/push/service";
    /**
     * This entry has no label comment. Its value ends in "/service", as do SERVICE_PUSH,
     * SERVICE_VERIFY, SERVICE_LINK and SERVICE_SHARE. Only the first segment tells these five
     * values apart: "/push", "/union", "/verify", "/link" and "/share". A new service entry built
     * on this pattern needs a first segment not already used by any of them. SERVICE_SHARE uses
     * the same "/service" ending even though it is declared above, in the screen section.
     */
    public static final String SERVICE_UNION = "/union/service";
    //验证
    public static final String SERVICE_VERIFY = "/verify/service";
    //友链
    public static final String SERVICE_LINK = "/link/service";
}
