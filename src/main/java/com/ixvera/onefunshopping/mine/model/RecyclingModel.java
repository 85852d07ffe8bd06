package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * One page of the user's recycle records: goods recycled from the box, how many, the points got.
 */
public class RecyclingModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int number;
        private int change_score;
        private String create_time;
        private String thumb;

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getChange_score() {
            return change_score;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
