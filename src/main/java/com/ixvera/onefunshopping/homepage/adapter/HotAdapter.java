/*
 * Binds recommended boxes into fixed-width rows: title, price range, shop price, goods count, a
 * cover or six-tile thumbnail grid and, for non-zero types with an explosion type, a tag icon and
 * a sales progress bar. Sold is the explosion type's number minus the item's surplus number, shown
 * on the bar and as a percentage rounded to one decimal. The width from the constructor sizes the
 * row and every tile.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.base.bean.RecommendModel;
import com.ixvera.onefunshopping.homepage.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class HotAdapter extends CommonQuickAdapter<RecommendModel.DataBean> {

    /**
     * Row width in pixels; the tile sizes computed in convert derive from it.
     */
    private final int width;
    private boolean hot;

    public HotAdapter(int width) {
        super(R.layout.item_hot);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendModel.DataBean item) {
        helper
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_value, item.getMin_price() + "元~" + item.getMax_price() + "元")
                .setText(R.id.tv_money, item.getShop_price() + "")
                .setText(R.id.tv_goods, "共" + item.getGoods_number() + "款商品")
                .setGone(R.id.tv_goods, StringUtils.isEmpty(item.getGoods_number()));

        // Integer division truncates: width 720 with dp2px(20) = 40 gives 680 / 3 = 226 per small
        // tile.
        int roundWidth = (width - DensityUtil.dp2px(20)) / 3;
        RadiusImageView ivOne = helper.getView(R.id.iv_one);
        RadiusImageView ivTwo = helper.getView(R.id.iv_two);
        RadiusImageView ivThree = helper.getView(R.id.iv_three);
        RadiusImageView ivFour = helper.getView(R.id.iv_four);
        RadiusImageView ivFive = helper.getView(R.id.iv_five);
        RadiusImageView ivSix = helper.getView(R.id.iv_six);

        List<RecommendModel.DataBean.GoodsBean> goodsBeans = item.getGoods();
        // With fewer than six goods, one full-width square cover from the item's own thumb is
        // shown and the other five tiles are hidden.
        if (goodsBeans == null || goodsBeans.isEmpty() || goodsBeans.size() < 6) {
            setLayoutParams(ivOne, width);

            loadImage(ivOne, item.getThumb());
            ivTwo.setVisibility(View.GONE);
            ivThree.setVisibility(View.GONE);
            ivFour.setVisibility(View.GONE);
            ivFive.setVisibility(View.GONE);
            ivSix.setVisibility(View.GONE);
        } else {
            // The large tile spans two small tiles plus a 4dp gap.
            setLayoutParams(ivOne, roundWidth * 2 + DensityUtil.dp2px(4));
            setLayoutParams(ivTwo, roundWidth);
            setLayoutParams(ivThree, roundWidth);
            setLayoutParams(ivFour, roundWidth);
            setLayoutParams(ivFive, roundWidth);
            setLayoutParams(ivSix, roundWidth);

            // A recycled row may have these tiles hidden from an earlier binding.
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.VISIBLE);
            ivFour.setVisibility(View.VISIBLE);
            ivFive.setVisibility(View.VISIBLE);
            ivSix.setVisibility(View.VISIBLE);

            // Goods after the sixth are ignored; the fourth good goes to tile five, the fifth to
            // tile six and the sixth to tile four.
            switch (Math.min(goodsBeans.size(), 6)) {
                case 1:
                    loadImage(ivOne, goodsBeans.get(0).getGoods_thumb());
                    break;
                case 2:
                    loadImage(ivOne, goodsBeans.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsBeans.get(1).getGoods_thumb());
                    break;
                case 3:
                    loadImage(ivOne, goodsBeans.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsBeans.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsBeans.get(2).getGoods_thumb());
                    break;
                case 4:
                    loadImage(ivOne, goodsBeans.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsBeans.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsBeans.get(2).getGoods_thumb());
                    loadImage(ivFive, goodsBeans.get(3).getGoods_thumb());
                    break;
                case 5:
                    loadImage(ivOne, goodsBeans.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsBeans.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsBeans.get(2).getGoods_thumb());
                    loadImage(ivFive, goodsBeans.get(3).getGoods_thumb());
                    loadImage(ivSix, goodsBeans.get(4).getGoods_thumb());
                    break;
                case 6:
                    loadImage(ivOne, goodsBeans.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsBeans.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsBeans.get(2).getGoods_thumb());
                    loadImage(ivFive, goodsBeans.get(3).getGoods_thumb());
                    loadImage(ivSix, goodsBeans.get(4).getGoods_thumb());
                    loadImage(ivFour, goodsBeans.get(5).getGoods_thumb());
                    break;
            }
        }

        // Changed in place so every recycled row gets the same width.
        LinearLayout layout = helper.getView(R.id.ll_root);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = width;

        LinearLayout llProgress = helper.getView(R.id.ll_progress);
        ProgressBar progressBar = helper.getView(R.id.pb);
        TextView tvPb = helper.getView(R.id.tv_pb);

        RadiusImageView ivTag = helper.getView(R.id.iv_tag);
        // Type 0 hides both the progress block and the tag.
        if (item.getType() == 0) {
            llProgress.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
        } else {
            RecommendModel.DataBean.ExplosionType explosionType = item.getExplosion_type();
            if (explosionType != null) {
                ivTag.setVisibility(View.VISIBLE);

                loadImage(ivTag, explosionType.getIcon());
            } else {
                // without an explosion type there is no tag, and no total to show progress against
                llProgress.setVisibility(View.GONE);
                ivTag.setVisibility(View.GONE);
                return;
            }

            llProgress.setVisibility(View.VISIBLE);
            // The explosion type's number is the total; progress counts sold units against it.
            progressBar.setMax(explosionType.getNumber());
            if (item.getSurplus_number() > 0) {
                // Building from strings keeps the values exact. Percent is sold * 100 / total to
                // one decimal, half up: total 300 and surplus 200 give 100 sold and "33.3"; total
                // 6 and surplus 5 give 1 sold and "16.7".
                BigDecimal sold = new BigDecimal(String.valueOf(explosionType.getNumber() - item.getSurplus_number()));
                String percent = sold
                        .multiply(new BigDecimal("100"))
                        .divide(new BigDecimal(String.valueOf(explosionType.getNumber())), 1, RoundingMode.HALF_UP).
                                toString();

                progressBar.setProgress(explosionType.getNumber() - item.getSurplus_number());
                tvPb.setText(percent + "%");
            } else {
                // A surplus of zero or less counts as sold out: full bar and "100%".
                progressBar.setProgress(explosionType.getNumber());
                tvPb.setText("100%");
            }
        }
    }

    /**
     * Shows the default image while the path loads and when loading fails.
     */
    private void loadImage(RadiusImageView imageView, String path) {
        Glide.with(imageView).load(path).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(imageView);
    }

    /**
     * Makes a tile square; the cast requires its parent to be a RelativeLayout.
     */
    private void setLayoutParams(RadiusImageView view, int width) {
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        rlp.width = width;
        rlp.height = width;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }
}
