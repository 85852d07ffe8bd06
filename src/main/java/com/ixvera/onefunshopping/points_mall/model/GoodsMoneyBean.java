/*
 * Serializable holder for balance and withdrawal figures: virtual-money totals, withdrawal amounts
 * and minimum, distribution money, a deposit amount and several int flags. Each field has a plain
 * getter and setter with no checks or conversion, so a value reads back exactly as it was set.
 */
package com.ixvera.onefunshopping.points_mall.model;

import java.io.Serializable;

public class GoodsMoneyBean implements Serializable {

    /**
     * Most money amounts are kept as Strings, so nothing here rounds or parses them; any
     * arithmetic or comparison needs a parse first.
     */
    private String total_virtual_money;
    private String withdraw_virtual_money;
    /**
     * withdraw_money and desposit_money are ints instead, so they hold whole numbers only, and
     * comparing them with the String amounts such as min_withdraw_money needs a conversion on one
     * side.
     */
    private int withdraw_money;
    private String min_withdraw_money;
    private String withdraw_info;
    /**
     * The is_bind_wechat, is_bind_ali and is_pay flags are ints, not booleans, and default to 0
     * when never set, as Java int fields do; this class does not define which values count as set.
     */
    private int is_bind_wechat;
    private int is_bind_ali;
    private String distribution_money;
    private String withdraw_distribution_money;
    private int is_pay;
    private int desposit_money;

    public int getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(int is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public int getIs_bind_ali() {
        return is_bind_ali;
    }

    public void setIs_bind_ali(int is_bind_ali) {
        this.is_bind_ali = is_bind_ali;
    }

    public String getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(String min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getWithdraw_info() {
        return withdraw_info;
    }

    public void setWithdraw_info(String withdraw_info) {
        this.withdraw_info = withdraw_info;
    }

    public String getTotal_virtual_money() {
        return total_virtual_money;
    }

    public void setTotal_virtual_money(String total_virtual_money) {
        this.total_virtual_money = total_virtual_money;
    }

    public String getWithdraw_virtual_money() {
        return withdraw_virtual_money;
    }

    public void setWithdraw_virtual_money(String withdraw_virtual_money) {
        this.withdraw_virtual_money = withdraw_virtual_money;
    }

    public int getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(int withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getDistribution_money() {
        return distribution_money;
    }

    public void setDistribution_money(String distribution_money) {
        this.distribution_money = distribution_money;
    }

    public String getWithdraw_distribution_money() {
        return withdraw_distribution_money;
    }

    public void setWithdraw_distribution_money(String withdraw_distribution_money) {
        this.withdraw_distribution_money = withdraw_distribution_money;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getDesposit_money() {
        return desposit_money;
    }

    public void setDesposit_money(int desposit_money) {
        this.desposit_money = desposit_money;
    }
}
