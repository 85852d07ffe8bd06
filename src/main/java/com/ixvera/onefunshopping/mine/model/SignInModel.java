package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * The user's sign-in state of this month (/api/v1/5caf00505dd00): month as yyyy-MM, whether today
 * is signed, how many days are, the points one sign-in gives and every day of the month.
 */
public class SignInModel {
    private String month;
    private boolean is_sign;
    private int count;
    private int score;
    private List<SignInBean> list;

    public String getMonth() {
        return month;
    }

    public boolean isSign() {
        return is_sign;
    }

    public int getCount() {
        return count;
    }

    public int getScore() {
        return score;
    }

    public List<SignInBean> getList() {
        return list;
    }
}
