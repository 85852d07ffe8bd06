/*
 * Carries the order number that the server returns when it creates an order.
 */
package com.ixvera.onefunshopping.wallet.bean;

/**
 * The created order (/api/v1/5d784b976769e).
 */
public class PayOrderBean {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
