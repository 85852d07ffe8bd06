/*
 * Binds each NoticeMessage to one item_message row. Title, synopsis and creation time go into
 * three text views. The round image is shown and loaded by Glide only when the notice has an image
 * URL.
 */
package com.ixvera.onefunshopping.message.adapter;

import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.message.R;
import com.ixvera.onefunshopping.message.model.NoticeMessage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageAdapter extends CommonQuickAdapter<NoticeMessage> {

    /**
     * The layout id is handed to the base adapter, which inflates it for every row.
     */
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeMessage data) {

        holder.setText(R.id.tv_notice_title, data.getTitle())
                .setText(R.id.tv_notice_content, data.getSynopsis())
                .setText(R.id.tv_notice_time, data.getCreate_time());
        RadiusImageView iv_image = holder.getView(R.id.riv_image);
        String img_url = data.getImg_url();
        // Rows are recycled, so visibility is set in both branches: an empty URL hides the image,
        // and otherwise an image hidden for an earlier notice is shown again.
        if (StringUtils.isEmpty(img_url)){
            iv_image.setVisibility(View.GONE);
        }else {
            iv_image.setVisibility(View.VISIBLE);
            Glide.with(iv_image).load(img_url).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default).into(iv_image);
        }
    }
}
