package com.ixvera.onefunshopping.homepage.bean;

import java.util.List;

/**
 * A blind box as its detail pages read it (goods detail and countdown detail). is_follow 1 =
 * collected by the user; times = seconds left before a countdown box opens, open_status 1 =
 * opened.
 */
public class GoodsDetailsModel {

    private int id;
    private String title;
    private String thumb;
    private int type;
    private ExplosionTypeBean explosion_type;
    private int is_show;
    private int surplus_number;
    private int stock;
    private String shop_price;
    private String five_price;
    private int is_hot;
    private int box_issue_number;
    private List<userLogList> user_log_list;
    private List<GoodsList> goods_list;
    private int is_follow;
    private int open_status;
    private int times;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public int getType() {
        return type;
    }

    public ExplosionTypeBean getExplosion_type() {
        return explosion_type;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getSurplus_number() {
        return surplus_number;
    }

    public int getStock() {
        return stock;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getFive_price() {
        return five_price;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getBox_issue_number() {
        return box_issue_number;
    }

    public List<userLogList> getUser_log_list() {
        return user_log_list;
    }

    public List<GoodsList> getGoods_list() {
        return goods_list;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getOpen_status() {
        return open_status;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * The hotspot of the box: its tag icon and the number of draws in one issue.
     */
    public static class ExplosionTypeBean {

        private String icon;
        private int number;

        public String getIcon() {
            return icon;
        }

        public int getNumber() {
            return number;
        }
    }

    /**
     * One opened record: the goods and the opener's avatar.
     */
    public static class userLogList {

        private String goods_name;
        private String head_img;

        public String getGoods_name() {
            return goods_name;
        }

        public String getHead_img() {
            return head_img;
        }
    }

    /**
     * A goods in the box; box_type is its tier (0 ordinary to 4 hidden, other values lucky).
     */
    public static class GoodsList {

        private int goods_id;
        private String goods_name;
        private String goods_thumb;
        private String shop_price;
        private int box_type;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getBox_type() {
            return box_type;
        }
    }
}
