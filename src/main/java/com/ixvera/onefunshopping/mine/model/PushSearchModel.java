package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * One page of the user's promoted members (/api/v1/5fe6a9e260d2e). type is the member's level as
 * text.
 */
public class PushSearchModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_nickname;
        private String type;
        private String create_time;

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
