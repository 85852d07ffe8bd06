/*
 * Binds each points-mall item to an item_points_mall row: the name, the points figure followed by
 * a points label and an exchanged-count line go into three text views, and Glide loads the
 * thumbnail into a rounded image view.
 */
package com.ixvera.onefunshopping.points_mall.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.points_mall.R;
import com.ixvera.onefunshopping.points_mall.model.PointsMallModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PointsMallAdapter extends CommonQuickAdapter<PointsMallModel.DataBean> {
    private final int width;

    public PointsMallAdapter(int width) {
        super(R.layout.item_points_mall);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsMallModel.DataBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_integral, item.getPoints() + " 积分")
                .setText(R.id.tv_exchange, "已兑换" + item.getSales_sum() + "份");

        RadiusImageView imageView = helper.getView(R.id.iv_image);
        // The same default image is used while loading and on error, so a null or unreachable
        // thumb URL still leaves a picture in the row.
        Glide.with(imageView).load(item.getThumb())
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);
    }
}
