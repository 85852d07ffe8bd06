/*
 * Binds one recycling record per row: name, the record's number, the points it exchanges for, the
 * creation time after a fixed label, and the thumbnail loaded into a rounded image view through
 * Glide, falling back to the default image.
 */
package com.ixvera.onefunshopping.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.RecyclingModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>
 * FileName:com.ixvera.onefunshopping.mine.adapter.RecyclingAdapter
 */
public class RecyclingAdapter extends CommonQuickAdapter<RecyclingModel.DataBean> {

    public RecyclingAdapter() {
        super(R.layout.item_recycling);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecyclingModel.DataBean bean) {
        // The numeric fields are joined to an empty string so they are shown as text rather than
        // passed as a string resource id.
        baseViewHolder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_reference_price, "" + bean.getNumber())
                .setText(R.id.tv_redeemable, "" + bean.getChange_score())
                .setText(R.id.tv_time, "回收时间:" + bean.getCreate_time());

        RadiusImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        Glide.with(ivImage).load(bean.getThumb()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
                .into(ivImage);
    }
}
