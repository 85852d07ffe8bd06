package com.ixvera.onefunshopping.points_mall.model;

import java.util.List;

/**
 * Order info of one points-mall item before the order is created (reply of 5db1769fb26fd). The
 * address and goods go back to the server unchanged inside order_info.
 */
public class OrderInfoModel {
    /** Delivery address as the server has it; sent back as a JSON object. */
    private Object address;
    private List<GoodsBean> goods;
    private int order_type;

    public Object getAddress() {
        return address;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getOrder_type() {
        return order_type;
    }

    public static class GoodsBean {
        private int goods_id;
        private String goods_name;
        private String goods_thumb;
        private String shop_price;
        /** Points one unit costs. */
        private int points;
        private int num;
    }
}
