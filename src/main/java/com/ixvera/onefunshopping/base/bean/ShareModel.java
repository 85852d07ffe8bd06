/*
 * Holds a second server settings payload: smscount, pay_count and login_count, sign_rule,
 * cancellation texts, commission and share data, invite rebates, withdrawal limits and fees, and a
 * QR code image path with a url. Every field is a private value with a getter and setter and no
 * logic. Almost all are strings even where the sample shows numbers, so callers parse them. Share
 * levels come in two shapes: plain "level:amount" strings and ShareLevelFirst1Bean objects.
 */
package com.ixvera.onefunshopping.base.bean;

import java.util.List;

public class ShareModel {
    /**
     * smscount : 1234
     * pay_count : 1234
     * login_count : 1234
     * sign_rule : 1、签到规则请提前与开发人员确定，一经开发之后修改？版本
     * 2、首届不能修改或不可更改！
     * cancellation_desc : 来了就不要走了！合作愉快！
     * cancellation_reason : 亮晶晶策划,一群妹纸在用着WordPress建站！
     * cancellation_interests : 闭眼哼着歌听男友说话扫二维码,总有人在三月的雪地
     * commission : 7
     * share_h5 : http://192.168.1.88:8088/page/register.html?code=
     * share_level_first : ["1:13.22","2:11.22"]
     * search_price_distance : []
     * share_level_first1 : [{"index":1,"price":"23.33"}]
     * point_rebate : 10.00  签到赠送积分
     */

    private String smscount;
    /**
     * These counts are strings, as in the sample "1234"; parse them before doing arithmetic.
     */
    private String pay_count;
    private String login_count;
    /**
     * sign_rule may span several lines, as the sample's numbered rules do.
     */
    private String sign_rule;
    private String cancellation_desc;
    /**注销原因*/
    private String cancellation_reason;
    private String cancellation_interests;
    /**
     * The only int among the top-level fields; the other numeric-looking values are strings.
     */
    private int commission;
    /**
     * The sample link ends in an empty code= query parameter, so appending a code completes it.
     */
    private String share_h5;
    /**
     * Each entry packs a level and an amount into one string. For example, splitting "1:13.22" at
     * the colon gives level 1 and amount 13.22.
     */
    private List<String> share_level_first;
    /**
     * Untyped list; the sample is empty, so no element shape is fixed here, unlike PriceModel's
     * typed ranges.
     */
    private List<?> search_price_distance;
    /**
     * Structured form of the share levels: each entry carries an int index and a string price, for
     * example index 1 with price "23.33".
     */
    private List<ShareLevelFirst1Bean> share_level_first1;
    private String point_rebate;
    /**
     * invite_rebate, two_invite_rebate and the fields below have no sample values above, and all
     * of them are strings.
     */
    private String invite_rebate;
    private String two_invite_rebate;
    private String is_invite_code;
    private String withdraw_handling_fee;
    /**
     * Kept next to withdraw_handling_fee as a string; how it affects the fee is decided outside
     * this class.
     */
    private String withdraw_handling_type;
    private String min_withdraw_money;
    private String withdraw_count;
    /**
     * qrcode_url : /static/images/download_page.png
     */

    private String qrcode_url;
    private String url;

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWithdraw_count() {
        return withdraw_count;
    }

    public void setWithdraw_count(String withdraw_count) {
        this.withdraw_count = withdraw_count;
    }

    public String getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(String min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getWithdraw_handling_type() {
        return withdraw_handling_type;
    }

    public void setWithdraw_handling_type(String withdraw_handling_type) {
        this.withdraw_handling_type = withdraw_handling_type;
    }

    public String getWithdraw_handling_fee() {
        return withdraw_handling_fee;
    }

    public void setWithdraw_handling_fee(String withdraw_handling_fee) {
        this.withdraw_handling_fee = withdraw_handling_fee;
    }

    public String getIs_invite_code() {
        return is_invite_code;
    }

    public void setIs_invite_code(String is_invite_code) {
        this.is_invite_code = is_invite_code;
    }

    public String getInvite_rebate() {
        return invite_rebate;
    }

    public void setInvite_rebate(String invite_rebate) {
        this.invite_rebate = invite_rebate;
    }

    public String getTwo_invite_rebate() {
        return two_invite_rebate;
    }

    public void setTwo_invite_rebate(String two_invite_rebate) {
        this.two_invite_rebate = two_invite_rebate;
    }

    public String getSmscount() {
        return smscount;
    }

    public void setSmscount(String smscount) {
        this.smscount = smscount;
    }

    public String getPay_count() {
        return pay_count;
    }

    public void setPay_count(String pay_count) {
        this.pay_count = pay_count;
    }

    public String getLogin_count() {
        return login_count;
    }

    public void setLogin_count(String login_count) {
        this.login_count = login_count;
    }

    public String getSign_rule() {
        return sign_rule;
    }

    public void setSign_rule(String sign_rule) {
        this.sign_rule = sign_rule;
    }

    public String getCancellation_desc() {
        return cancellation_desc;
    }

    public void setCancellation_desc(String cancellation_desc) {
        this.cancellation_desc = cancellation_desc;
    }

    public String getCancellation_reason() {
        return cancellation_reason;
    }

    public void setCancellation_reason(String cancellation_reason) {
        this.cancellation_reason = cancellation_reason;
    }

    public String getCancellation_interests() {
        return cancellation_interests;
    }

    public void setCancellation_interests(String cancellation_interests) {
        this.cancellation_interests = cancellation_interests;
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

    public List<String> getShare_level_first() {
        return share_level_first;
    }

    public void setShare_level_first(List<String> share_level_first) {
        this.share_level_first = share_level_first;
    }

    public List<?> getSearch_price_distance() {
        return search_price_distance;
    }

    public void setSearch_price_distance(List<?> search_price_distance) {
        this.search_price_distance = search_price_distance;
    }

    public List<ShareLevelFirst1Bean> getShare_level_first1() {
        return share_level_first1;
    }

    public void setShare_level_first1(List<ShareLevelFirst1Bean> share_level_first1) {
        this.share_level_first1 = share_level_first1;
    }

    public String getPoint_rebate() {
        return point_rebate;
    }

    public void setPoint_rebate(String point_rebate) {
        this.point_rebate = point_rebate;
    }

    /**
     * One share level's index and price, with the price kept as text.
     */
    public static class ShareLevelFirst1Bean {
        /**
         * index : 1
         * price : 23.33
         */

        private int index;
        private String price;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
