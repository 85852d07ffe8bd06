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

    public List<ListBean> getMy_log() {
        return my_log;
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

        public String getHead_img() {
            return head_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public int getBox_number() {
            return box_number;
        }

        public int getBox_type() {
            return box_type;
        }
    }
}
