/*
 * Groups four values, is_hot, order_sn, isOnly and price, which are set together by the
 * constructor and can be replaced through setters. price stays a string.
 */
package com.ixvera.onefunshopping.base.bean;

public class WxPayModel {
    private int is_hot;
    private String order_sn;
    private boolean isOnly;
    private String price;

    public WxPayModel(int is_hot, String order_sn, boolean isOnly, String price) {
        this.is_hot = is_hot;
        this.order_sn = order_sn;
        this.isOnly = isOnly;
        this.price = price;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * The boolean's accessors follow the JavaBean pattern, so they are isOnly() and setOnly()
     * rather than getIsOnly().
     */
    public boolean isOnly() {
        return isOnly;
    }

    public void setOnly(boolean only) {
        isOnly = only;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
