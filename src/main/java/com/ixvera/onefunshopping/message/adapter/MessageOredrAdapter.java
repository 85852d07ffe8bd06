/*
 * Fills one item_message_order row from a NoticeMessage. Title, content, creation time and the
 * from field go to text views, and the thumb is loaded into the round image.
 */
package com.ixvera.onefunshopping.message.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.message.R;
import com.ixvera.onefunshopping.message.model.NoticeMessage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageOredrAdapter extends CommonQuickAdapter<NoticeMessage>  {

    public MessageOredrAdapter() {
        super(R.layout.item_message_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeMessage data) {
        holder.setText(R.id.tv_notice_title, data.getTitle())
                .setText(R.id.tv_notice_content, data.getContent())
                .setText(R.id.tv_notice_time, data.getCreate_time())
                .setText(R.id.tv_form, data.getFrom());
        RadiusImageView iv_image = holder.getView(R.id.riv_image);
        // The image stays visible for every row; Glide shows banner_default while the thumb loads
        // and when it fails.
        Glide.with(iv_image).load(data.getThumb()).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default).into(iv_image);
    }
}
