/*
 * Binds goods into cards of a fixed pixel width showing the name, the price after a currency sign,
 * a thumbnail, and a coloured label chosen by the goods' box type. The width from the constructor
 * sizes both the card and its square image area.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.GoodsDetailsModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsListAdapter extends CommonQuickAdapter<GoodsDetailsModel.GoodsList> {

    /**
     * Card width in pixels, also the side of the square image area.
     */
    private final int width;

    public GoodsListAdapter(int width) {
        super(R.layout.item_goods_list);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsModel.GoodsList item) {
        helper
                .setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_price, "¥" + item.getShop_price());


        RadiusImageView imageView = helper.getView(R.id.iv_image);
        // The default image shows while loading and when the load fails.
        Glide.with(imageView).load(item.getGoods_thumb()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(imageView);

        LinearLayout layout = helper.getView(R.id.ll_root);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = width;

        RelativeLayout rlImages = helper.getView(R.id.rl_images);
        LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) rlImages.getLayoutParams();
        // The assignment's value becomes the height, keeping the image area square: width 500
        // gives 500 by 500. The cast requires the area's parent to be a LinearLayout.
        rlp.height = (rlp.width = width);

        TextView tvTag = helper.getView(R.id.tv_tag);
        // Box types 0 to 4 each get white text on their own background; any other value, including
        // negatives, gets the default label with dark text and its own background.
        switch (item.getBox_type()) {
            case 0:
                tvTag.setText("普通款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_ordinary_top_left);
                break;
            case 1:
                tvTag.setText("稀有款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_rare_top_left);
                break;
            case 2:
                tvTag.setText("传说款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_legend_top_left);
                break;
            case 3:
                tvTag.setText("史诗款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_epic_top_left);
                break;
            case 4:
                tvTag.setText("隐藏款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_hide_top_left);
                break;
            default:
                tvTag.setText("辛运款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.color_333333));
                tvTag.setBackgroundResource(R.drawable.shape_luck_top_left);
                break;
        }

    }
}
