/*
 * Holds one page of balance-change rows parsed from the server reply; each row carries a remark, a
 * time and the signed amount as strings.
 */
package com.ixvera.onefunshopping.wallet.bean;

import java.util.List;

/**
 * One page of balance changes (/api/v1/5cc45422e5c87). change_money carries "-" for a debit.
 */
public class MoneyDetailBean {
    private int type;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
        private String remark;
        private String create_time;
        /**
         * Kept as text, so the sign and the format come straight from the server.
         */
        private String change_money;

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getChange_money() {
            return change_money;
        }
    }
}
