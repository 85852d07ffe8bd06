package com.ixvera.onefunshopping.homepage.bean;

/**
 * A paid blind-box order as the payment-result screen shows it: how it was paid, when (seconds),
 * the draws left in the box's issue and the size (explosion_type.number).
 */
public class OrderTypeModel {

    private String pay_type;
    private long pay_time;
    private int surplus_number;
    private ExplosionTypeBean explosion_type;

    public String getPay_type() {
        return pay_type;
    }

    public long getPay_time() {
        return pay_time;
    }

    public int getSurplus_number() {
        return surplus_number;
    }

    public ExplosionTypeBean getExplosion_type() {
        return explosion_type;
    }

    public static class ExplosionTypeBean {
        private int number;

        public int getNumber() {
            return number;
        }
    }
}
