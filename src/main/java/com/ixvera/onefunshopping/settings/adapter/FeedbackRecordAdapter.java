/*
 * Binds each FeedbackRecordBean to one row of the item layout, setting the four text views in one
 * holder chain.
 */
package com.ixvera.onefunshopping.settings.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.settings.R;
import com.ixvera.onefunshopping.settings.bean.FeedbackRecordBean;

/**
 * One row per feedback: type, time, text and the reply (hidden while there is none).
 */
public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackRecordBean> {

    public FeedbackRecordAdapter() {
        super(R.layout.item_feedback_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedbackRecordBean item) {
        // The reply view always gets the prefixed text, then is hidden when reply is null or
        // empty, so an unanswered record shows no bare prefix.
        holder.setText(R.id.tv_type, item.type_name)
                .setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_body, item.body)
                .setText(R.id.tv_reply, "回复：" + item.reply)
                .setGone(R.id.tv_reply, TextUtils.isEmpty(item.reply));
    }
}
