/*
 * One page of blind boxes: total plus DataBean entries. Each entry carries prices, stock counts,
 * an optional explosion badge, a list of goods thumbnails, and collection and history fields. The
 * same shape serves several lists, so fields a list does not send stay at their defaults.
 */
package com.ixvera.onefunshopping.base.bean;

import java.util.List;

/**
 * A page of blind boxes (lists, search, hot, collections and browsing history).
 */
public class RecommendModel {
    /**
     * total is set independently of data; it is not computed from the list.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One blind box. min/max_price bound the prices of its goods; collect_* and aid are set in
     * the collection and history lists; select is the list's own check mark, not sent by the
     * server.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String thumb;
        /**
         * Prices are kept as Strings (shop_price, min_price, max_price, collect_price), so parse
         * them before comparing. For example, "9.9" and "19.9" compare wrongly as text because '9'
         * sorts after '1'.
         */
        private String shop_price;
        private String min_price;
        private String max_price;
        /**
         * goods_number is a String while surplus_number is an int, so goods_number must be parsed
         * before the two can be compared.
         */
        private String goods_number;
        private int type;
        private int surplus_number;
        /**
         * An object, not a flag; it stays null when the server omits it, so check it before
         * reading icon or number.
         */
        private ExplosionType explosion_type;
        /**
         * Each GoodsBean carries only goods_thumb, so this list gives images and nothing more
         * about the goods.
         */
        private List<GoodsBean> goods;
        /**
         * aid and the collect_* fields are Strings even where they hold ids, and they stay null in
         * lists that do not send them.
         */
        private String aid;
        private String collect_id;
        private String collect_title;
        private String collect_price;
        /**
         * status is an int code passed through unchanged; this class does not interpret it.
         */
        private int status;
        /**
         * Client-side only: it starts false for every parsed entry and changes only through
         * setSelect, so reloading the page clears all marks.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSurplus_number() {
            return surplus_number;
        }

        public void setSurplus_number(int surplus_number) {
            this.surplus_number = surplus_number;
        }

        public ExplosionType getExplosion_type() {
            return explosion_type;
        }

        public void setExplosion_type(ExplosionType explosion_type) {
            this.explosion_type = explosion_type;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public String getCollect_title() {
            return collect_title;
        }

        public void setCollect_title(String collect_title) {
            this.collect_title = collect_title;
        }

        public String getCollect_price() {
            return collect_price;
        }

        public void setCollect_price(String collect_price) {
            this.collect_price = collect_price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Holds two values, icon as a String and number as an int; number defaults to 0 when
         * absent.
         */
        public static class ExplosionType {
            private String icon;
            private int number;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        public static class GoodsBean {
            private String goods_thumb;

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }
        }
    }
}
