package com.ixvera.onefunshopping.mine;

import com.ixvera.onefunshopping.base.app.BaseRequestApi;

/**
 * <p>
 * Function：    我的接口集合
 * </p>
 */
public class MineRequestApi extends BaseRequestApi {

    //    发起签到
    public static final String URL_SIGN_IN = "/api/v1/5d78c19d31461";
    //    查看签到状态
    public static final String URL_SIGN = "/api/v1/5caf00505dd00";
    //    修改个人信息
    public static final String URL_MODIF_USER = "/api/v1/5cb54af125f1c";
    //    积分记录
    public static final String URL_SCORES = "/api/v1/5d75bbc77d252";
    //    订单列表
    public static final String URL_ORDER = "/api/v1/5dd519b898b4a";
    //    订单详情
    public static final String URL_ORDER_DETAILS = "/api/v1/5d88ab98cbb1f";
    //    我的收藏
    public static final String URL_COLLECTION = "/api/v1/5d89f2123b6be";
    //    取消收藏
    public static final String URL_CANCEL_COLLECTION = "/api/v1/5d8a1c18cf048";
    //    删除订单
    public static final String URL_DELETE_ORDER = "/api/v1/5dd6330bae65c";
    //    确认收货
    public static final String URL_RECEIVE_ORDER = "/api/v1/5dd63212b1c1b";
    //    提醒发货
    public static final String URL_REMIND_ORDER = "/api/v1/5dd631e6d9ea8";
    //    查看物流
    public static final String URL_ORDER_EXPRESS_TRENDS = "/api/v1/5dd890cc4f3c6";
    //    消息列表
    public static final String URL_ORDER_MESSAGE = "/api/v1/5e4a028c4dcc4";
    //    关于我们
    public static final String URL_ABOUT_US = "/api/v1/60d9aaf19f356";
    //    我的推商列表
    public static final String URL_PUSH_SEARCH = "/api/v1/5fe6a9e260d2e";
    //    获取推单列表
    public static final String URL_PUSH_ORDER = "/api/v1/5fe70648e6c40";
    //    获取推商列表
    public static final String URL_PUSH_LIST = "/api/v1/5fe6ff5d6d800";
    //    获取次数根据推商编号
    public static final String URL_NUMBER_PROMOTION = "/api/v1/5fe6a385a9c99";
    //    我的回收列表
    public static final String URL_RECYCLING_RECORDS = "/api/v1/61850e2c16677";
    //    我的兑换列表
    public static final String URL_REDEEM_POINTS = "/api/v1/6184fcd4d5118";
    //    我的盲盒列表
    public static final String URL_BOX = "/api/v1/61848b8e4176c";
    //    转赠记录
    public static final String URL_GIVE_AWAY = "/api/v1/61e7d2bd18d9e";
    //    购买记录
    public static final String URL_PURCHASE_HISTORY = "/api/v1/618511e65172d";
    //    购买二级界面
    public static final String URL_PURCHASE_DETAILS = "/api/v1/61851381eaa53";
    //    获取我的奖励列表
    public static final String URL_DISTRIBUTION = "/api/v1/5fe69d2d1acb9";

}
