package com.ixvera.onefunshopping.mine.model;

/**
 * The user's distribution figures (/api/v1/5fe69d2d1acb9): commission in the account, yesterday's
 * and all-time earnings.
 */
public class DistributionModel {
    private String yesterday_profit;
    private String total_profit;
    private String commission;

    public String getYesterday_profit() {
        return yesterday_profit;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public String getCommission() {
        return commission;
    }
}
