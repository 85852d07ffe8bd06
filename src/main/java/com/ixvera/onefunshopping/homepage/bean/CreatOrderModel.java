package com.ixvera.onefunshopping.homepage.bean;

/**
 * A blind-box order just created: its number, used to pay, close and open it.
 */
public class CreatOrderModel {

    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
