/*
 * Collects the relative request paths as string constants for the blind box home page, its detail
 * and countdown views, unboxing records, orders, collections and messages. Each value is a path
 * under /api/v1 that ends in an opaque identifier, so only the constant name and its note tell the
 * endpoints apart. The class holds no state and sends no requests itself.
 */
package com.ixvera.onefunshopping;

import com.ixvera.onefunshopping.base.app.BaseRequestApi;

/**
 * Adds only constants to BaseRequestApi, so any request behaviour comes from that parent.
 */
public class HomePageRequestApi extends BaseRequestApi {
    public static final String URL_NAVIGATION = "/api/v1/5c98e475427d2"; //盲盒导航列表接口
    public static final String URL_GOODS_BOX = "/api/v1/61aeb7f9976d5";  //盲盒列表接口 , 导航列表分类后的对应数据
    public static final String URL_BLIND_BOX_LIST_HOT = "/api/v1/61aecf8fe05da"; //盲盒列表-热门盲盒列表接口
    public static final String URL_BLIND_BOX_LIST = "/api/v1/6181de4d36f4d"; //盲盒接口列表
    public static final String URL_BLIND_BOX_COUNTDOWN = "/api/v1/61e8018fdb4b0"; //盲盒列表反馈列表对应的开奖倒计时
    public static final String URL_DETAIL = "/api/v1/618232b281671";//盲盒详情
    public static final String URL_DETAIL_COUNTDOWN = "/api/v1/61e8d6b712658";//盲盒倒计时详情
    public static final String URL_LATEST_UNBOXING = "/api/v1/618221b36c91f";//最新开箱接口
    /**
     * The name keeps its spelling as written, and code that refers to it must use URL_OREDR_CREAT
     * exactly.
     */
    public static final String URL_OREDR_CREAT = "/api/v1/618245af3e3c1";//确认下单
    public static final String URL_OPEN_BOX_DATA = "/api/v1/61825fe9ab288";//开箱
    public static final String URL_BLIND_BOX_OPEN_DETAIL = "/api/v1/61eb66bdcd35b"; //开箱记录详情
    public static final String URL_BLIND_BOX_OPEN = "/api/v1/61e9377f4e2d1"; //开箱记录
    public static final String URL_COLLECTION = "/api/v1/5d89f462c9c21";//收藏商品列表
    public static final String URL_HOTSPOT = "/api/v1/61aefd5f20460";//看热点列表
    public static final String URL_ALL_GOODS = "/api/v1/6186179788d17";//全部盲盒
    public static final String URL_USER_BUY_GOODS = "/api/v1/5fd1beae5f16e";//提货
    public static final String URL_ORDER_TYPE = "/api/v1/60a37e45bcec8";//发货 联系管理员帮助 申请退款
    public static final String URL_MESSAGE = "/api/v1/61bd83714167a";//消息
    public static final String URL_MESSAGE_NUM = "/api/v1/5ff58503a5ab7";//消息数量
    public static final String URL_CLOSE_ORDER = "/api/v1/620369b988403";//取消订单
    public static final String URL_CONFIRM_BLIND_BOX_INFO = "/api/v1/6188829206fbd";//确认收货 点击查看物流 评论
    public static final String URL_RECOMMEND_BLIND_BOX_LIST = "/api/v1/61ce9c13eea27";//推荐盲盒
}
