package com.ixvera.onefunshopping.mine.model;

/**
 * One day of the sign-in calendar: its number in the month ("" for a blank cell before the 1st)
 * and whether the user signed in that day.
 */
public class SignInBean {
    private String day;
    private boolean is_sign;

    public SignInBean(String day, boolean isSign) {
        this.day = day;
        this.is_sign = isSign;
    }

    public String getDay() {
        return day;
    }

    public boolean isSingIn() {
        return is_sign;
    }
}
