/*
 * Holds one blind-box purchase as read-only fields. The class never assigns them itself, so each
 * getter returns null or 0 unless something outside sets the field. Money, prices and point totals
 * are strings, while the flags and counts are ints.
 */
package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * One blind-box purchase. pay_status 1 = paid in points; is_open 1 = opened, goods_list then holds
 * what was drawn; explosion_type is null for a box outside a hotspot draw.
 */
public class DetailsModel {
    /**
     * Read getNumber only after a null check, because a box outside a hotspot draw has no draw
     * object here.
     */
    private ExplosionTypeBean explosion_type;
    private int surplus_number;
    private int pay_status;
    private String shop_price;
    private String total_points;
    private String payable_money;
    /**
     * Test for 1 before using goods_list. Any other value means the box is still closed.
     */
    private int is_open;
    /**
     * Can be null rather than empty when it was never set, so guard before iterating.
     */
    private List<GoodsListBean> goods_list;
    private String title;
    private String thumb;
    private int number;
    private String order_sn;
    private String create_time;
    /**
     * Text form of the payment method, kept apart from the numeric pay_status flag.
     */
    private String pay_type;

    public ExplosionTypeBean getExplosion_type() {
        return explosion_type;
    }

    public int getSurplus_number() {
        return surplus_number;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getTotal_points() {
        return total_points;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public int getIs_open() {
        return is_open;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public int getNumber() {
        return number;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    /** The draw the box belongs to: number = boxes in the draw. */
    public static class ExplosionTypeBean {
        private int number;

        public int getNumber() {
            return number;
        }
    }

    /**
     * One drawn item. Its price is a string, while score is an int that can be used in arithmetic
     * directly.
     */
    public static class GoodsListBean {
        private String goods_name;
        private String shop_price;
        private int score;
        private String goods_thumb;

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getScore() {
            return score;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
