package com.ixvera.onefunshopping.points_mall.model;

/**
 * Reply of order creation (5d784b976769e): the new order's number.
 */
public class CreateOrderBean {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
