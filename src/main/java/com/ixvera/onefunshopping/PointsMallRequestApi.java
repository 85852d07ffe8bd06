/*
 * Holds the relative request paths for points-mall calls as public static final strings. It
 * extends BaseRequestApi and adds no methods.
 */
package com.ixvera.onefunshopping;

import com.ixvera.onefunshopping.base.app.BaseRequestApi;

public class PointsMallRequestApi extends BaseRequestApi {

    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = "/api/v1/60d9aaf19f356";
    /**
     * 金币购物 - 获取我的余额
     */
    public static final String URL_GOODS_USER_MONEY = "/api/v1/5f72df70afafb";
    public static final String URL_PASSWORD_PAY = "/api/v1/611f7887bc080";
    public static final String URL_GOODS_ORDER = "/api/v1/6184f065c462f";
    /**
     * 创建金币购买幸运商品订单
     */
    public static final String URL_ORDER_BUY = "/api/v1/5d784b976769e";
    /**
     * 余额支付
     */
    public static final String URL_BALANCE_PAY = "/api/v1/612069e8c93d6";

    /**
     * 一元购物订单详情
     */
    public static final String URL_ONE_ORDER_INFO = "/api/v1/5db1769fb26fd";

}
