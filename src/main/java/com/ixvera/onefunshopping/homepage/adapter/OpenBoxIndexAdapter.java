/*
 * Draws an index marker for each item, loading one of two drawable shapes into the image view
 * through Glide according to whether the item is selected.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.OpenBoxModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OpenBoxIndexAdapter extends CommonQuickAdapter<OpenBoxModel> {
    public OpenBoxIndexAdapter() {
        super(R.layout.item_index_open);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenBoxModel item) {
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The white rounded shape marks the selected item; every other item gets the coloured
        // shape.
        if (item.isSelect()) {
            Glide.with(ivSelect).load(R.drawable.shape_white_6radius).into(ivSelect);
        } else {
            Glide.with(ivSelect).load(R.drawable.shape_5cacf7_6).into(ivSelect);
        }
    }
}
