package com.ixvera.onefunshopping.mine.model;

import java.util.List;

/**
 * The delivery timeline of an order, newest first.
 */
public class LogisticsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One step: where the parcel was and when (keys as the carrier sends them). */
    public static class DataBean {
        private String AcceptStation;
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }
    }
}
