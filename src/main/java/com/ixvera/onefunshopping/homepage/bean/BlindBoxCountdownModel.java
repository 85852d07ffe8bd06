/*
 * Carries one page of countdown boxes as parsed from a server reply. total is the record count
 * sent with the page, and data holds the entries. Each entry nests a hotspot icon and a list of
 * goods thumbnails. times is the only field in the whole model with a setter, so every other value
 * keeps what it was parsed with.
 */
package com.ixvera.onefunshopping.homepage.bean;

import java.util.List;

/**
 * A page of countdown boxes (coming soon or opened).
 */
public class BlindBoxCountdownModel {

    private int total;
    /**
     * Stays null when the reply has no data key, because nothing here gives it a default.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One countdown issue of a box. times = seconds left (end_times - time); is_open 1 while the
     * countdown runs; open_status 1 once opened.
     */
    public static class DataBean {

        private int box_id;
        private int box_issue_number;
        private String title;
        private String thumb;
        private int type;
        /**
         * Prices stay strings as sent, so a screen that needs a number must parse them itself.
         */
        private String min_price;
        private String max_price;
        /**
         * Kept apart from the two timestamps, so lowering it through setTimes leaves end_times and
         * time unchanged. For example, end_times 5000 and time 4940 give 60 at parse time.
         */
        private int times;
        private long end_times;
        private long time;
        private int open_status;
        private int is_open;
        /**
         * Nested objects come from nested JSON. A missing key leaves the reference null, so a
         * caller checks it before reading the icon.
         */
        private ExplosionTypeBean explosion_type;
        private List<GoodsBean> goods;

        public int getBox_id() {
            return box_id;
        }

        public int getBox_issue_number() {
            return box_issue_number;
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

        public String getMin_price() {
            return min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public int getTimes() {
            return times;
        }

        /**
         * The only mutator in the model, which lets a caller replace the remaining seconds without
         * touching the other fields.
         */
        public void setTimes(int times) {
            this.times = times;
        }

        public long getEnd_times() {
            return end_times;
        }

        public long getTime() {
            return time;
        }

        public int getOpen_status() {
            return open_status;
        }

        public int getIs_open() {
            return is_open;
        }

        public ExplosionTypeBean getExplosion_type() {
            return explosion_type;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class ExplosionTypeBean {

            private String icon;

            public String getIcon() {
                return icon;
            }
        }

        public static class GoodsBean {

            private String goods_thumb;

            public String getGoods_thumb() {
                return goods_thumb;
            }
        }
    }
}
