package com.ixvera.onefunshopping.wallet.bean;

/**
 * Password status (/api/v1/604f064040df0): 1 when a payment password is set.
 */
public class PasswordStatus {
    public int is_password;
    public int is_pay_password;
}
