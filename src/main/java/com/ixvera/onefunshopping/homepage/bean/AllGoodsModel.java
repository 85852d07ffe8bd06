package com.ixvera.onefunshopping.homepage.bean;

import java.util.List;

/**
 * Everything a box may hold: its tiers with their chances, and all its goods.
 */
public class AllGoodsModel {

    private List<TypeListBean> type_list;
    private List<ListBean> list;

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A tier of the box and its chance (type_rebate, a percentage).
     */
    public static class TypeListBean {

        private int type;
        private String type_name;
        private String type_rebate;

        public int getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public String getType_rebate() {
            return type_rebate;
        }
    }

    /**
     * A goods of the box with its tier.
     */
    public static class ListBean {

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
