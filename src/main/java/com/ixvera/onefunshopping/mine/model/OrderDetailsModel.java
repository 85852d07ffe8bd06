/*
 * Holds one order's detail as fields that are read only through getters. The goods lines reuse
 * OrderModel.ListBean.GoodsBean, so the detail and list screens share one goods shape. The
 * delivery address and its receiver sit in OrderInfoBean.
 */
package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * One order with its delivery address. order_receive_time is in seconds (empty until received).
 */
public class OrderDetailsModel {
    private int order_type;
    private OrderInfoBean order_info;
    private String payable_money;
    private String create_time;
    /**
     * Check that it is non-empty before parsing it to long, because Long.parseLong throws on
     * non-numeric text. Multiply by 1000 for milliseconds, so "90" becomes 90000.
     */
    private String order_receive_time;
    private String order_sn;
    /**
     * Can be null when it was never set, so guard before binding it to a list.
     */
    private List<OrderModel.ListBean.GoodsBean> order_goods_list;
    private int status;

    public int getOrder_type() {
        return order_type;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_receive_time() {
        return order_receive_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public List<OrderModel.ListBean.GoodsBean> getOrder_goods_list() {
        return order_goods_list;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The location is split into province, city, district and receiver_address, and each part is
     * read separately.
     */
    public static class OrderInfoBean {
        private String province;
        private String city;
        private String district;
        private String receiver_address;
        private String label_name;
        private String receiver_mobile;
        private String receiver_name;
        private String remark;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public String getLabel_name() {
            return label_name;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
