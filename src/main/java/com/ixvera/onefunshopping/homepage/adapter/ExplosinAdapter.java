/*
 * Binds hotspot entries into rows of one fixed pixel width, each showing the entry's image, with
 * the default image as placeholder and fallback, and its name as the title.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.HotspotMode;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExplosinAdapter extends CommonQuickAdapter<HotspotMode> {

    /**
     * Applied to every bound row's root layout.
     */
    private final int explosionWidth;

    public ExplosinAdapter(int width) {
        super(R.layout.item_explosin);

        explosionWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotspotMode item) {
        ImageView imageView = helper.getView(R.id.iv_explosin);

        Glide.with(imageView)
                .load(item.getImg())
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);

        helper.setText(R.id.tv_title, item.getName());

        LinearLayout layout = helper.getView(R.id.ll_root);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Changed in place, so each recycled row is reset to this width.
        params.width = explosionWidth;
    }
}
