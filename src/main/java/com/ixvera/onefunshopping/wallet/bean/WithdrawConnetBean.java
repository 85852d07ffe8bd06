package com.ixvera.onefunshopping.wallet.bean;

/**
 * Held by WithdrawActivity; no member is read.
 */
public class WithdrawConnetBean {
}
