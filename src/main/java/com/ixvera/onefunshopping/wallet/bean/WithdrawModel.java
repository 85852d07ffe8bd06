/*
 * Holds one page of withdrawal rows parsed from the server reply; each row gives a fee, a time and
 * a review status.
 */
package com.ixvera.onefunshopping.wallet.bean;

import java.util.List;

/**
 * One page of the user's withdrawals (/api/v1/5ff5675a0bb6e); check_status 0 under review, 1 paid,
 * 2 rejected.
 */
public class WithdrawModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The amount is kept as the server's text and not parsed.
         */
        private String cash_fee;
        private String create_time;
        private int check_status;

        public String getCash_fee() {
            return cash_fee;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getCheck_status() {
            return check_status;
        }
    }
}
