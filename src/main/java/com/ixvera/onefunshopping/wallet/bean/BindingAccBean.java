package com.ixvera.onefunshopping.wallet.bean;

/**
 * A bound payout account (/api/v1/5d7b9bd1c7d7c): account_type 1 WeChat, 2 Alipay.
 */
public class BindingAccBean {
    private int account_type;
    private String true_name;
    private String qrcode;

    public int getAccount_type() {
        return account_type;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getQrcode() {
        return qrcode;
    }
}
