/*
 * Binds each goods item into item_goods. The name and shop price go into the two text views, and
 * the thumb value is loaded into the rounded image with Glide. Glide shows default_image while the
 * load runs and again if it fails, so the image view is never left without a picture.
 */
package com.ixvera.onefunshopping.sort.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.sort.R;
import com.ixvera.onefunshopping.sort.model.GoodsModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsAdapter extends CommonQuickAdapter<GoodsModel.DataBean> {
    public GoodsAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel.DataBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_price, item.getShop_price());
        RadiusImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(iv_image)
                .load(item.getThumb())
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(iv_image);
    }
}
