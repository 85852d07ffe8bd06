/*
 * Binds goods items: the title, the price with a ¥ prefix, a Glide thumbnail, and a rarity tag
 * chosen by box type. The width from the constructor sets the root width and both sides of the
 * image box, so every image area is a square of that size.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.AllGoodsModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AllGoodsAdapter extends CommonQuickAdapter<AllGoodsModel.ListBean> {
    /**
     * Item width in pixels, as given by the caller. It is applied again on every bind.
     */
    private final int width;

    public AllGoodsAdapter(int width) {
        super(R.layout.item_goods_all);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGoodsModel.ListBean item) {
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_price, "¥" + item.getShop_price());
        //商品图
        RadiusImageView imageView = helper.getView(R.id.iv_image);
        // default_image shows while the thumbnail loads and when loading fails.
        Glide.with(imageView)
                .load(item.getGoods_thumb())
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);
        //设置item宽度
        LinearLayout layout = helper.getView(R.id.ll_root);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The params object is edited in place with no setLayoutParams call. The new size is
        // picked up when the item is next laid out.
        params.width = width;
        RelativeLayout relativeLayout = helper.getView(R.id.rl_images);
        // The cast requires rl_images to sit inside a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        imageParams.width = width;
        imageParams.height = width;

        TextView tvTag = helper.getView(R.id.tv_tag);
        // Every branch sets the text, colour and background together, so a recycled view keeps
        // nothing from its previous item. Box types 0 to 4 get white text on their own shapes. Any
        // other value, for example 5 or -1, falls to the default tag with 333333 text.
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
