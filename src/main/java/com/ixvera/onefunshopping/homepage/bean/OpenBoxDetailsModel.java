package com.ixvera.onefunshopping.homepage.bean;

import java.util.List;

/**
 * The draws of an opened countdown issue: all of them, and the user's own (my_log, never null).
 */
public class OpenBoxDetailsModel {

    private List<ListBean> list;
    private List<ListBean> my_log;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getMy_log() {
        return my_log;
    }

    public void setMy_log(List<ListBean> my_log) {
        this.my_log = my_log;
    }

    /**
     * One draw of an opened issue: who drew which goods, at which box number, of which tier.
     */
    public static class ListBean {

        private String user_name;
        private String head_img;
        private String goods_name;
        private String goods_thumb;
        private int box_number;
        private int box_type;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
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

        public int getBox_number() {
            return box_number;
        }

        public void setBox_number(int box_number) {
            this.box_number = box_number;
        }

        public int getBox_type() {
            return box_type;
        }

        public void setBox_type(int box_type) {
            this.box_type = box_type;
        }
    }
}
