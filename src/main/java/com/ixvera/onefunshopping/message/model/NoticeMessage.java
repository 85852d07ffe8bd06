package com.ixvera.onefunshopping.message.model;

import java.io.Serializable;

/**
 * One notice of a message list (system, order or blind-box notice). Passed to the detail screen
 * as a Serializable extra.
 */
public class NoticeMessage implements Serializable {
    private String id;
    private String title;
    private String synopsis;
    private String content;
    private String create_time;
    private String img_url;
    private String goods_name;
    private String thumb;
    private String from;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getFrom() {
        return from;
    }
}
