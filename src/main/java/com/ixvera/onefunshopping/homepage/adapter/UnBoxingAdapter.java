/*
 * Binds one unboxing record: goods name, user nickname and status text in three labels, then the
 * goods picture and the user's avatar loaded through Glide, each with the default image as
 * placeholder and error fallback.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.BoxModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UnBoxingAdapter extends CommonQuickAdapter<BoxModel.DataBean> {
    public UnBoxingAdapter() {
        super(R.layout.item_unboxing);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxModel.DataBean item) {
        // The status label shows the server's type description text as given, with no mapping of
        // type codes here.
        helper.setText(R.id.tv_desc, item.getGoods_name())
                .setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_status, item.getType_desc());
        RadiusImageView rivImage = helper.getView(R.id.riv_image);
        Glide.with(rivImage).load(item.getGoods_thumb())
                .placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
                .into(rivImage);
        CircleImageView ivUser = helper.getView(R.id.iv_user);
        // The avatar falls back to the same default image as the goods picture, not a separate
        // avatar image.
        Glide.with(ivUser).load(item.getHead_img())
                .placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
                .into(ivUser);
    }
}
