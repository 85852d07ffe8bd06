/*
 * Holds one page of points-mall goods as parsed from the server: each row carries its id, name,
 * thumbnail, cash price as text, exchanged count and unit point cost, with a getter and setter for
 * every field.
 */
package com.ixvera.onefunshopping.points_mall.model;

import java.util.List;

/**
 * One page of points-mall goods; data holds the rows of the requested page.
 */
public class PointsMallModel {
    /**
     * Rows of the one requested page only.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String thumb;
        /**
         * Kept as text as the server sends it, unlike points, which is a whole number; nothing
         * here does arithmetic on it.
         */
        private String shop_price;
        /**
         * How many have been exchanged so far.
         */
        private int sales_sum;
        /**
         * Points one unit costs.
         */
        private int points;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getSales_sum() {
            return sales_sum;
        }

        public void setSales_sum(int sales_sum) {
            this.sales_sum = sales_sum;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}
