/*
 * Binds one recommended box into a fixed-width card: title, price range, shop price, goods count,
 * an image area, a sales progress row and a tag icon. The image area is either one square cover or
 * a six-image grid, chosen by how many goods the item carries. Every size comes from the width
 * given to the constructor, so each bind recomputes the image and root layout sizes instead of
 * relying on the XML.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.base.bean.RecommendModel;
import com.ixvera.onefunshopping.homepage.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class HotHomeAdapter extends CommonQuickAdapter<RecommendModel.DataBean> {

    /**
     * Card width in pixels, fixed per adapter; it sets the root width, the single-cover size and
     * the grid cell size.
     */
    private final int width;

    public HotHomeAdapter(int width) {
        super(R.layout.item_hot_home);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendModel.DataBean item) {
        //标题
        helper.setText(R.id.tv_title,
                item.getTitle());

        //价格区间
        helper.setText(R.id.tv_value,
                item.getMin_price() + "元~" + item.getMax_price() + "元");
        // Concatenating with an empty string turns the price into text before it is set.
        helper.setText(R.id.tv_money, item.getShop_price() + "");

        helper.setText(R.id.tv_goods, "共" + item.getGoods_number() + "款商品");

        //显示图片
        int imageW = (width - DensityUtil.dp2px(20)) / 3;
        RadiusImageView ivOne = helper.getView(R.id.iv_one);
        RadiusImageView ivTwo = helper.getView(R.id.iv_two);
        RadiusImageView ivThree = helper.getView(R.id.iv_three);
        RadiusImageView ivFour = helper.getView(R.id.iv_four);
        RadiusImageView ivFive = helper.getView(R.id.iv_five);
        RadiusImageView ivSix = helper.getView(R.id.iv_six);
        List<RecommendModel.DataBean.GoodsBean> goodsModelList = item.getGoods();
        // With no goods list or fewer than six goods, the card shows only the item's own thumbnail
        // as one square of the full card width, and hides the other five views.
        if (null == goodsModelList || goodsModelList.isEmpty() || goodsModelList.size() < 6) {
            setLayoutParams(ivOne, width);
            loadImage(ivOne, item.getThumb());
            ivTwo.setVisibility(View.GONE);
            ivThree.setVisibility(View.GONE);
            ivFour.setVisibility(View.GONE);
            ivFive.setVisibility(View.GONE);
            ivSix.setVisibility(View.GONE);

        } else {
            // The first image spans two cells plus a 4 dp gutter, so with 340 px cells and a 12 px
            // gutter it is 692 px square.
            setLayoutParams(ivOne, imageW * 2 + DensityUtil.dp2px(4));
            setLayoutParams(ivTwo, imageW);
            setLayoutParams(ivThree, imageW);
            setLayoutParams(ivFour, imageW);
            setLayoutParams(ivFive, imageW);
            setLayoutParams(ivSix, imageW);
            // Views are recycled, so a card earlier bound with the single-cover layout may still
            // have these hidden and they must be shown again here.
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.VISIBLE);
            ivFour.setVisibility(View.VISIBLE);
            ivFive.setVisibility(View.VISIBLE);
            ivSix.setVisibility(View.VISIBLE);
            // Goods are placed in list order into views one, two, three, five, six, then four, so
            // the fourth item lands in view five and the sixth in view four.
            switch (Math.min(goodsModelList.size(), 6)) {
                case 1:
                    loadImage(ivOne, goodsModelList.get(0).getGoods_thumb());
                    break;
                case 2:
                    loadImage(ivOne, goodsModelList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsModelList.get(1).getGoods_thumb());
                    break;
                case 3:

                    loadImage(ivOne, goodsModelList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsModelList.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsModelList.get(2).getGoods_thumb());
                    break;
                case 4:

                    loadImage(ivOne, goodsModelList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsModelList.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsModelList.get(2).getGoods_thumb());
                    loadImage(ivFive, goodsModelList.get(3).getGoods_thumb());
                    break;
                case 5:

                    loadImage(ivOne, goodsModelList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsModelList.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsModelList.get(2).getGoods_thumb());
                    loadImage(ivFive, goodsModelList.get(3).getGoods_thumb());
                    loadImage(ivSix, goodsModelList.get(4).getGoods_thumb());
                    break;
                case 6:

                    loadImage(ivOne, goodsModelList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsModelList.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsModelList.get(2).getGoods_thumb());
                    loadImage(ivFive, goodsModelList.get(3).getGoods_thumb());
                    loadImage(ivSix, goodsModelList.get(4).getGoods_thumb());
                    loadImage(ivFour, goodsModelList.get(5).getGoods_thumb());
                    break;

            }
        }
        //根布局
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        // The root width is reset on each bind so recycled views keep the card width passed to the
        // constructor.
        llRoot.getLayoutParams().width = width;

        //进度
        LinearLayout llProgress = helper.getView(R.id.ll_progress);
        ProgressBar pb = helper.getView(R.id.pb);
        TextView tvPb = helper.getView(R.id.tv_pb);
        RadiusImageView ivTag = helper.getView(R.id.iv_tag);
        // Type 0, or a box without an explosion type, hides the progress row. Other types read
        // explosion_type.
        if (item.getType() == 0 || item.getExplosion_type() == null) {
            // With the progress row hidden, the bar and percentage text are left as they are.
            llProgress.setVisibility(View.GONE);
        } else {
            llProgress.setVisibility(View.VISIBLE);
            RecommendModel.DataBean.ExplosionType explosionType = item.getExplosion_type();
            //最大值
            pb.setMax(explosionType.getNumber());

            // The percentage keeps one decimal, rounded half up: a total of 3 with 1 left gives 2
            // * 100 / 3 = 66.666…, shown as "66.7%"; a total of 200 with 50 left gives "75.0%".
            if (item.getSurplus_number() > 0) {
                BigDecimal sold = new BigDecimal(String.valueOf(explosionType.getNumber() - item.getSurplus_number()));
                BigDecimal hundred = new BigDecimal("100");
                BigDecimal total = new BigDecimal(String.valueOf(explosionType.getNumber()));
                String percent = sold.multiply(hundred).divide(total,1, RoundingMode.HALF_UP).toString();
                pb.setProgress(explosionType.getNumber() - item.getSurplus_number());
                tvPb.setText(percent + "%");
            } else {
                // When nothing is left (surplus zero or below), the bar is filled and the text
                // reads 100% without any division.
                pb.setProgress(explosionType.getNumber());
                tvPb.setText("100%");
            }
        }
        RecommendModel.DataBean.ExplosionType explosionType = item.getExplosion_type();
        // Same condition as the progress row, so the tag icon appears only when the progress row
        // does.
        if (explosionType == null || item.getType() == 0) {
            ivTag.setVisibility(View.GONE);
        } else {
            ivTag.setVisibility(View.VISIBLE);
            loadImage(ivTag, explosionType.getIcon());
        }
    }

    /**
     * The same default image serves while loading and when the load fails.
     */
    private void loadImage(RadiusImageView imageView, String path) {
        Glide.with(imageView).load(path).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(imageView);
    }

    /**
     * Sets a square of the given size and assumes the view's parent is a RelativeLayout, since the
     * params are cast to that type.
     */
    private void setLayoutParams(RadiusImageView imageView, int width) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = width;
    }
}
