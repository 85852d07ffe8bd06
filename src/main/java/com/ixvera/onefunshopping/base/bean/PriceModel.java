/*
 * Mirrors a settings object from the server: order timing, hot keywords, two hide flags, beizhu,
 * commission, a share link, a share-level object and a list of min/max price ranges. Fields are
 * plain values with getters and setters. Numeric settings other than commission arrive as strings.
 */
package com.ixvera.onefunshopping.base.bean;

import java.util.List;

public class PriceModel {
    /**
     * Kept apart from app_hide_status. Both are strings, and the sample shows app_hide_status as
     * 0, so callers compare text, not numbers.
     */
    private String android_app_hide_status;

    public String getAndroid_app_hide_status() {
        return android_app_hide_status;
    }

    public void setAndroid_app_hide_status(String android_app_hide_status) {
        this.android_app_hide_status = android_app_hide_status;
    }

    /**
     * order_timeout : 20
     * order_receive : 15
     * hot_keywords : 创客贷,创贷,创客
     * beizhu : 已通过审核不得删除
     * app_hide_status : 0
     * share_level_first : {}         (分享文案)
     * commission : 7
     * share_h5 : http://192.168.1.88:22000/wap/#/pages/login/login?code=
     * search_price_distance : [{"min":"0","max":"20"},{"min":"20.01","max":"50"},{"min":"50.01","max":"100"},{"min":"100.01","max":"100000000000"}]
     */

    private String order_timeout;       //支付订单过期时间。分钟
    private String order_receive;
    /**
     * The sample is one comma-separated string of keywords; splitting is left to callers.
     */
    private String hot_keywords;
    private String beizhu;
    private String app_hide_status;
    /**
     * ShareLevelFirstBean declares no fields, so none of the keyed values in its sample are stored
     * here.
     */
    private ShareLevelFirstBean share_level_first;
    private int commission;
    private String share_h5;
    /**
     * Each entry is a min/max pair kept as strings. The sample ranges 0–20, 20.01–50, 50.01–100
     * and 100.01 to a very large max meet at cent steps without overlapping, so a price falls in
     * at most one range.
     */
    private List<SearchPriceDistanceBean> search_price_distance;

    public String getOrder_timeout() {
        return order_timeout;
    }

    public void setOrder_timeout(String order_timeout) {
        this.order_timeout = order_timeout;
    }

    public String getOrder_receive() {
        return order_receive;
    }

    public void setOrder_receive(String order_receive) {
        this.order_receive = order_receive;
    }

    public String getHot_keywords() {
        return hot_keywords;
    }

    public void setHot_keywords(String hot_keywords) {
        this.hot_keywords = hot_keywords;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getApp_hide_status() {
        return app_hide_status;
    }

    public void setApp_hide_status(String app_hide_status) {
        this.app_hide_status = app_hide_status;
    }

    public ShareLevelFirstBean getShare_level_first() {
        return share_level_first;
    }

    public void setShare_level_first(ShareLevelFirstBean share_level_first) {
        this.share_level_first = share_level_first;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getShare_h5() {
        return share_h5;
    }

    public void setShare_h5(String share_h5) {
        this.share_h5 = share_h5;
    }

    public List<SearchPriceDistanceBean> getSearch_price_distance() {
        return search_price_distance;
    }

    public void setSearch_price_distance(List<SearchPriceDistanceBean> search_price_distance) {
        this.search_price_distance = search_price_distance;
    }

    public static class ShareLevelFirstBean {
        /**
         * 1 : 39.67
         * 2 : 31.56
         */
    }

    /**
     * Bounds stay as strings; callers parse them, for example "20.01" to 20.01, before comparing
     * prices.
     */
    public static class SearchPriceDistanceBean {
        /**
         * min : 0
         * max : 20
         */

        private String min;
        private String max;

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }
    }
}
