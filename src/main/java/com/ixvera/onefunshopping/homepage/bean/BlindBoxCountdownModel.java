package com.ixvera.onefunshopping.homepage.bean;

import java.util.List;

/**
 * A page of countdown boxes (coming soon or opened).
 */
public class BlindBoxCountdownModel {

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
     * One countdown issue of a box. times = seconds left (end_times - time); is_open 1 while the
     * countdown runs; open_status 1 once opened.
     */
    public static class DataBean {

        private int box_id;
        private int box_issue_number;
        private String title;
        private String thumb;
        private int type;
        private String min_price;
        private String max_price;
        private int times;
        private long end_times;
        private long time;
        private int open_status;
        private int is_open;
        private ExplosionTypeBean explosion_type;
        private List<GoodsBean> goods;

        public int getBox_id() {
            return box_id;
        }

        public void setBox_id(int box_id) {
            this.box_id = box_id;
        }

        public int getBox_issue_number() {
            return box_issue_number;
        }

        public void setBox_issue_number(int box_issue_number) {
            this.box_issue_number = box_issue_number;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public long getEnd_times() {
            return end_times;
        }

        public void setEnd_times(long end_times) {
            this.end_times = end_times;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getOpen_status() {
            return open_status;
        }

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public ExplosionTypeBean getExplosion_type() {
            return explosion_type;
        }

        public void setExplosion_type(ExplosionTypeBean explosion_type) {
            this.explosion_type = explosion_type;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class ExplosionTypeBean {

            private String icon;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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
