package com.ixvera.onefunshopping.settings.bean;

/**
 * One feedback of the user as the record list shows it; reply is empty until it is answered.
 */
public class FeedbackRecordBean {
    public String type_name;
    public String body;
    public String create_time;
    public String reply;
}
