/*
 * Binds the goods of a details record into R.layout.item_details_goods rows. Each row has a name,
 * shop price, score and a Glide-loaded thumbnail that falls back to default_image while loading or
 * on failure.
 */
package com.ixvera.onefunshopping.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.DetailsModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DetailsGoodsAdapter extends CommonQuickAdapter<DetailsModel.GoodsListBean>{


    public DetailsGoodsAdapter() {
        super(R.layout.item_details_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsModel.GoodsListBean item) {

        // Appending an empty string turns the price and score into text before they reach setText.
        helper.setText(R.id.tv_name_goods, item.getGoods_name())
                .setText(R.id.tv_reference_price, item.getShop_price() + "")
                .setText(R.id.tv_redeemable, item.getScore() + "");

        RadiusImageView imageView = helper.getView(R.id.iv_image_goods);
        Glide.with(imageView).load(item.getGoods_thumb())
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);

    }
}
