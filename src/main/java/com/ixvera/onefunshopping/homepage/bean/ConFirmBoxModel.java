package com.ixvera.onefunshopping.homepage.bean;

import java.util.List;

/**
 * The box as the confirm-payment screen shows it: prices and points for one, five or any number
 * of draws, the buyer's points balance (my_score), the notes (beizhu) and the goods' images.
 * Prices are numeric strings.
 */
public class ConFirmBoxModel {

    private String box_issue_number;
    private String shop_price;
    private String five_price;
    private int points;
    private String five_points;
    private int is_hot;
    private int type;
    private String title;
    private String thumb;
    private int my_score;
    private String beizhu;
    private List<GoodsListBean> goods_list;

    public String getBox_issue_number() {
        return box_issue_number;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getFive_price() {
        return five_price;
    }

    public int getPoints() {
        return points;
    }

    public String getFive_points() {
        return five_points;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public int getMy_score() {
        return my_score;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        private String goods_thumb;

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
