package com.ixvera.onefunshopping.wallet.bean;

/**
 * The bound payout account of the type asked (/api/v1/5d7b9bd1c7d7c, account_type 1 WeChat, 2 Alipay).
 */
public class BindingAccBean {
    private String true_name;
    private String qrcode;

    public String getTrue_name() {
        return true_name;
    }

    public String getQrcode() {
        return qrcode;
    }
}
