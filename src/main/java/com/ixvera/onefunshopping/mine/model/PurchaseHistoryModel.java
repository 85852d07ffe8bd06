package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * One page of the user's blind-box purchases. pay_type "points" means paid in points; number is
 * the boxes bought in the order.
 */
public class PurchaseHistoryModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        private String goods_name;
        private String pay_type;
        private String payable_money;
        private int number;
        private String thumb;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPayable_money() {
            return payable_money;
        }

        public int getNumber() {
            return number;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
