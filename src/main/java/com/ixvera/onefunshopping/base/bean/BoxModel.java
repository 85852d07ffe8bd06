/*
 * The user's box as one result: total plus the list of goods in DataBean. Only DataBean is
 * Parcelable, so a single goods can be handed to another screen, while the outer list object
 * cannot.
 */
package com.ixvera.onefunshopping.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's box: goods won from blind boxes, each to pick up or recycle for points.
 */
public class BoxModel {
    /**
     * total is not computed from data; the two are set independently.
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
     * One goods in the box. extend_type above 0 cannot be recycled; score is the points per
     * piece, stock the pieces held.
     */
    public static class DataBean implements Parcelable {
        private int id;
        private int goods_id;
        private String goods_name;
        private String goods_thumb;
        /**
         * shop_price stays a String, so parse it before doing arithmetic; score and stock are
         * ints.
         */
        private String shop_price;
        private int score;
        private int extend_type;
        /**
         * Example: stock 3 with score 20 is three pieces at 20 points each, 60 points in all.
         */
        private int stock;
        /**
         * box_type is an int code carried through unchanged; this class does not interpret its
         * values.
         */
        private int box_type;

        public DataBean() {
        }

        /**
         * Reads the nine fields in the same order writeToParcel writes them: id, goods_id,
         * goods_name, goods_thumb, shop_price, score, extend_type, stock, box_type. The Parcel
         * stores no field names, so reordering them, or adding a field to only one side, shifts
         * every later value.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            goods_id = in.readInt();
            goods_name = in.readString();
            goods_thumb = in.readString();
            shop_price = in.readString();
            score = in.readInt();
            extend_type = in.readInt();
            stock = in.readInt();
            box_type = in.readInt();
        }

        /**
         * The static CREATOR lets Android rebuild a DataBean, and arrays of them, from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * 0: no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must mirror the Parcel constructor above.
            dest.writeInt(id);
            dest.writeInt(goods_id);
            dest.writeString(goods_name);
            dest.writeString(goods_thumb);
            dest.writeString(shop_price);
            dest.writeInt(score);
            dest.writeInt(extend_type);
            dest.writeInt(stock);
            dest.writeInt(box_type);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getExtend_type() {
            return extend_type;
        }

        public void setExtend_type(int extend_type) {
            this.extend_type = extend_type;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getBox_type() {
            return box_type;
        }

        public void setBox_type(int box_type) {
            this.box_type = box_type;
        }
    }
}
