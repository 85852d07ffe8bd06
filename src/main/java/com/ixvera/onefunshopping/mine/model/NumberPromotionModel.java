package com.ixvera.onefunshopping.mine.model;

/**
 * How many members the user has promoted (/api/v1/5fe6a385a9c99): all, first level (invited by
 * the user) and second level (invited by those).
 */
public class NumberPromotionModel {
    private int total_push;
    private int first_push;
    private int second_push;

    public int getTotal_push() {
        return total_push;
    }

    public int getFirst_push() {
        return first_push;
    }

    public int getSecond_push() {
        return second_push;
    }
}
