/*
 * Holds two integer flags from the server, is_password and is_pay_password, with a getter and
 * setter each. The sample above shows both as 0, which is also what an unset field reads.
 */
package com.ixvera.onefunshopping.base.bean;

public class PassWordModel {

    /**
     * is_password : 0
     * is_pay_password : 0
     */

    private int is_password;
    private int is_pay_password;

    public int getIs_password() {
        return is_password;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }

    public int getIs_pay_password() {
        return is_pay_password;
    }

    public void setIs_pay_password(int is_pay_password) {
        this.is_pay_password = is_pay_password;
    }
}
