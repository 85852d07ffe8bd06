/*
 * Holds one page of notices in data, which stays null unless assigned from outside.
 */
package com.ixvera.onefunshopping.message.model;

import java.util.List;

/**
 * One page of notices.
 */
public class NoticeMessageData {
    private List<NoticeMessage> data;

    public List<NoticeMessage> getData() {
        return data;
    }
}
