package com.ixvera.onefunshopping.message.model;

/**
 * One message category: its name, unread count, latest notice, type (1 notices, 3 orders,
 * 6 blind boxes, 9 customer service) and the IM id of the customer service.
 */
public class MessageListBean {
    private String name;
    private int num;
    private NewMsgBean new_msg;
    private int msg_type;
    private String tecent_id;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public NewMsgBean getNew_msg() {
        return new_msg;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getTecent_id() {
        return tecent_id;
    }

    /**
     * The latest notice of the category.
     */
    public static class NewMsgBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
