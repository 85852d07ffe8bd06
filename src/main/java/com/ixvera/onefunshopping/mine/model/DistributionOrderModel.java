package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * Orders of promoted members that earned the user commission (/api/v1/5fe70648e6c40): the count
 * and commission of all of them, and one page of the list.
 */
public class DistributionOrderModel {
    private int order_total;
    private String commission;
    private ListBean list;

    public int getOrder_total() {
        return order_total;
    }

    public String getCommission() {
        return commission;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** money: the commission the order earned. */
        public static class DataBean {
            private String order_sn;
            private String create_time;
            private String money;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
