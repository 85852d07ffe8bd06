/*
 * Binds a title entry to a name and a thumbnail, and forces each row's root to the width given at
 * construction. The thumbnail shows the default image while loading and on failure.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.TitleBaen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TitleAdapter extends CommonQuickAdapter<TitleBaen> {

    /**
     * Row width in pixels, applied to the root layout on every bind.
     */
    private final int width;

    public TitleAdapter(int width) {
        super(R.layout.item_title);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleBaen item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageView ivImage = helper.getView(R.id.iv_image);
        Glide.with(ivImage)
                .load(item.getThumb()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
                .into(ivImage);
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        // Changing the width in place on each bind keeps recycled rows the same width.
        llRoot.getLayoutParams().width = width;
    }
}
