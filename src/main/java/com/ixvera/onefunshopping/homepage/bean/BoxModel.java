package com.ixvera.onefunshopping.homepage.bean;

import java.util.List;

/**
 * A page of box records: the latest unboxings (who opened what) and, on the home page, the
 * goods picked up for delivery. total counts all records, not just this page.
 */
public class BoxModel {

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

    public static class DataBean {
        /**
         * goods_name : 商品名
         * user_nickname : 用户昵称
         * type_desc : 稀有
         * goods_thumb : 商品图
         * head_img : 用户头像
         * goods_price : 99.00
         */

        private String goods_name;
        private String user_nickname;
        private String type_desc;
        private String goods_thumb;
        private String head_img;
        private String goods_price;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getType_desc() {
            return type_desc;
        }

        public void setType_desc(String type_desc) {
            this.type_desc = type_desc;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
