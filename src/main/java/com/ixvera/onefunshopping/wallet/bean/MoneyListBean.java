package com.ixvera.onefunshopping.wallet.bean;

/**
 * A withdrawal row, as WithdrawModel.ListBean.
 */
public class MoneyListBean {

    public static class DataBean extends WithdrawModel.ListBean {
    }
}
