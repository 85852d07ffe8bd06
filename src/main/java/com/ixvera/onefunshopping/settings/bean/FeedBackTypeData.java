package com.ixvera.onefunshopping.settings.bean;

import java.util.List;

/**
 * The feedback types reply.
 */
public class FeedBackTypeData {
    public List<FeedbackTypeBean> types;
}
