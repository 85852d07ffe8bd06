/*
 * Holds the server's endpoint path constants and helpers that turn a path into a full URL. The
 * host comes from the shop.host system property, with a default when it is unset. getUrl and
 * getImageUrl return a string already starting with http unchanged and put the host in front of
 * anything else.
 */
package com.ixvera.onefunshopping.base.app;

/**
 * 所有接口都在这里
 */
public class BaseRequestApi {
    /**
     * Read once when the class initializes, so setting shop.host after first use changes nothing.
     */
    public static final String URL_HOST = System.getProperty("shop.host", "https://app.shop-host.example");
    //====================================   首页  分类    ===========================================
    /**
     * 分类商品
     */
    public static final String URL_SORT_GOODS = "/api/v1/5db113922d297";
    /**
     * 文章帮助
     */
    public static final String URL_ARTICLES = "/api/v1/5d64a46459991";
    /**
     * 获取轮播图
     */
    public static final String URL_BANNER = "/api/v1/5c94aa1a043e7";
    /**
     * 订单 ---------------
     */
    public static final String URL_ADDRESS_LIST = "/api/v1/5cadcdd909c17";
    public static final String URL_IS_PASSWORD = "/api/v1/604f064040df0";
    public static final String URL_PAY_WXPAY = "/api/v1/5d7868c138418";


    /**
     * Example: "/a" becomes URL_HOST + "/a", while any value beginning with http, https included,
     * passes through untouched. A null url throws.
     */
    public static String getUrl(String url){
        if(url.startsWith("http")){
            return url;
        }

        return URL_HOST+url;
    }

    /**
     * Plain concatenation, with no host or separator added between the two parts.
     */
    public static String getUrl(String url,String url2){
        return url+url2;
    }

    public static String getImageUrl(String url){
        if(url.startsWith("http")){
            return url;
        }

        return URL_HOST+url;
    }

    /**
     * 充值金额 兑换积分
     */
    public static final String URL_EXCHANGE_INTEGRAL = "/api/v1/6191c50dd9330";
    /**
     * 支付宝充值订单-----------------
     */
    public static final String URL_PAY_ZFBPAY = "/api/v1/5d7a088403825";
    public static final String URL_PAY_INTEGRAL = "/api/v1/5e489f45a051d";
    /**
     * 余额充值
     */
    public static final String URL_PAY_MONEY = "/api/v1/5f802beb5cb06";

    public static final String URL_SHARE_CODE = "/api/v1/5fe465c1a1967";

    public static final String URL_USER_INFORMATION = "/api/v1/5c78c4772da97";

    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";
    public static final String URL_FILE_UPLOAD = "/api/v1/5d5fa8984f0c2";
}
