package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * One page of the user's points records (/api/v1/5d75bbc77d252), newest first.
 */
public class ScoresModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** change_score: positive for income, negative for spending. */
    public static class DataBean {
        private int change_score;
        private String remark;
        private String create_time;

        public int getChange_score() {
            return change_score;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
