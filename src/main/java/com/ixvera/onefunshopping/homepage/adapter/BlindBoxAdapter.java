/*
 * Binds blind box items: the price as bare text with no currency symbol, and a Glide thumbnail
 * that uses default_image while loading and on failure.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.BoxModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BlindBoxAdapter extends CommonQuickAdapter<BoxModel.DataBean> {
    public BlindBoxAdapter() {
        super(R.layout.item_blind_box);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxModel.DataBean item) {
        // Appending "" turns the price into a String, so it is shown as text whatever type the
        // getter returns.
        helper.setText(R.id.tv_price, item.getGoods_price() + "");
        RadiusImageView imageView = helper.getView(R.id.iv_box);
        Glide.with(imageView)
                .load(item.getGoods_thumb())
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);
    }
}
