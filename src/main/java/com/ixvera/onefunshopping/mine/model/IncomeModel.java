package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * The user's distribution income (/api/v1/5fe6ff5d6d800): the sum of all of it and one page of
 * the records (commissions and invitation rewards).
 */
public class IncomeModel {
    private String total;
    private ListBean list;

    public String getTotal() {
        return total;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String create_time;
            private String money;

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
