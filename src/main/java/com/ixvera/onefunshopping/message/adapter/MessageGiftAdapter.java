/*
 * Fills one item_message_gift row from a NoticeMessage. Title, content, creation time and goods
 * name go to text views, and Glide loads the thumb URL into the round image.
 */
package com.ixvera.onefunshopping.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.message.R;
import com.ixvera.onefunshopping.message.model.NoticeMessage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageGiftAdapter extends CommonQuickAdapter<NoticeMessage> {

    public MessageGiftAdapter() {
        super(R.layout.item_message_gift);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeMessage data) {
        holder.setText(R.id.tv_notice_title, data.getTitle())
                .setText(R.id.tv_notice_content, data.getContent())
                .setText(R.id.tv_notice_time, data.getCreate_time())
                .setText(R.id.tv_goods_name, data.getGoods_name());
        // Unlike MessageAdapter, the image is never hidden here; banner_default shows while the
        // thumb loads and when the load fails.
        RadiusImageView iv_image = holder.getView(R.id.riv_image);
        Glide.with(iv_image).load(data.getThumb()).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default).into(iv_image);
    }
}
