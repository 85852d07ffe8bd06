package com.ixvera.onefunshopping.wallet.bean;

import java.io.Serializable;

/**
 * The wallet (/api/v1/5cc45274d6be9): balance and the withdrawal handling fee in percent.
 */
public class MyMoneyBean implements Serializable {
    public String user_money;
    public String withdraw_handling_fee;
}
