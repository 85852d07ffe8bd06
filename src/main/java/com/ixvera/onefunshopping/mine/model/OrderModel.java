package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * One page of the user's orders. status: 1 to ship, 2 to receive, 3 done; order_type: 3 points
 * exchange, 30 pick-up from the box.
 */
public class OrderModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_sn;
        private int status;
        private String pay_type;
        private int order_type;
        private List<GoodsBean> goods;

        public String getOrder_sn() {
            return order_sn;
        }

        public int getStatus() {
            return status;
        }

        public String getPay_type() {
            return pay_type;
        }

        public int getOrder_type() {
            return order_type;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /** One goods line of an order; shop_price is the price, or the points of a points order. */
        public static class GoodsBean {
            private String goods_name;
            private int num;
            private String shop_price;
            private String goods_thumb;

            public String getGoods_name() {
                return goods_name;
            }

            public int getNum() {
                return num;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }
        }
    }
}
