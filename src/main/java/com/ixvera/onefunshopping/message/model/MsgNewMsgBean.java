package com.ixvera.onefunshopping.message.model;

/**
 * One notice as the detail request returns it.
 */
public class MsgNewMsgBean {
    private String title;
    private String content;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
