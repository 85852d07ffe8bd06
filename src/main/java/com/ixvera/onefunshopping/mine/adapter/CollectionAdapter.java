/*
 * Binds collection entries into R.layout.item_collection rows of a fixed width given to the
 * constructor. Each row shows a title, price range, price, goods count, a thumbnail area and an
 * optional selection tick. Edit mode, toggled by setEdit, decides whether the tick shows; the
 * tick's state comes from each item's isSelect flag, and taps on it go to an OnSelectListener. The
 * thumbnail area is one large square when an entry has fewer than six goods, and otherwise a large
 * square plus five small ones sized from the row width.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.base.bean.RecommendModel;
import com.ixvera.onefunshopping.mine.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CollectionAdapter extends CommonQuickAdapter<RecommendModel.DataBean> {

    /**
     * Row width in pixels. It fixes the root width and the single-image size, and through
     * imageWidth it sets the grid tile sizes.
     */
    private final int width;

    private boolean isEdit;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private OnSelectListener onSelectListener;


    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Rebinds every row so the tick appears or disappears at once; the items' selection flags are
     * left as they are.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public CollectionAdapter(int width) {
        super(R.layout.item_collection);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendModel.DataBean item) {
        // Empty price fields show as 0; for example, an empty min and a max of 99 gives 0元~99元.
        helper.setText(R.id.tv_title, item.getCollect_title())
                .setText(R.id.tv_value, (StringUtils.isEmpty(item.getMin_price()) ? 0 : item.getMin_price()) + "元~" + (StringUtils.isEmpty(item.getMax_price()) ? 0 : item.getMax_price()) + "元")
                .setText(R.id.tv_money, (StringUtils.isEmpty(item.getCollect_price()) ? 0 : item.getCollect_price()) + "")
                .setText(R.id.tv_goods, "共" + (StringUtils.isEmpty(item.getGoods_number()) ? 0 : item.getGoods_number()) + "款商品");


        // Small tile side: the row width less 20dp, split three ways. With a width of 1080 and
        // dp2px(20) returning 60, each tile is 340 px.
        int imageWidth = (width - DensityUtil.dp2px(20)) / 3;

        ImageView ivSelect = helper.getView(R.id.iv_select);

        if (isEdit()) {
            ivSelect.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                ivSelect.setImageResource(R.mipmap.iocn_pay_select);
            } else {
                ivSelect.setImageResource(R.mipmap.iocn_pay_deft);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
        }

        // The tap only forwards the item and its current position. The tick image changes only
        // after the listener flips isSelect and the row is rebound.
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(item, helper.getAdapterPosition());
                }

            }
        });

        RelativeLayout rlImages = helper.getView(R.id.rl_images);
        RadiusImageView ivOne = helper.getView(R.id.iv_one);
        RadiusImageView ivTwo = helper.getView(R.id.iv_two);
        RadiusImageView ivThree = helper.getView(R.id.iv_three);
        RadiusImageView ivFour = helper.getView(R.id.iv_four);
        RadiusImageView ivFive = helper.getView(R.id.iv_five);
        RadiusImageView ivSix = helper.getView(R.id.iv_six);

        List<RecommendModel.DataBean.GoodsBean> goodsList = item.getGoods();
        // Fewer than six goods, including none, falls back to a single square the full row width.
        // The entry's own thumb is used first, then the first goods thumb, then the default image.
        if (goodsList == null || goodsList.isEmpty() || goodsList.size() < 6) {
            setLayoutParams(ivOne, width);
            if (StringUtils.isEmpty(item.getThumb())) {
                if (goodsList != null && !goodsList.isEmpty()) {
                    loadImage(ivOne, goodsList.get(0).getGoods_thumb());
                } else {
                    loadImage(ivOne, null);
                }
            } else {
                loadImage(ivOne, item.getThumb());
            }
            ivTwo.setVisibility(View.GONE);
            ivThree.setVisibility(View.GONE);
            ivFour.setVisibility(View.GONE);
            ivFive.setVisibility(View.GONE);
            ivSix.setVisibility(View.GONE);
        } else {
            // The large tile spans two small tiles plus the 4dp gap between them. With the numbers
            // above and dp2px(4) at 12, that is 340*2+12 = 692 px.
            setLayoutParams(ivOne, imageWidth * 2 + DensityUtil.dp2px(4));
            setLayoutParams(ivTwo, imageWidth);
            setLayoutParams(ivThree, imageWidth);
            setLayoutParams(ivFour, imageWidth);
            setLayoutParams(ivFive, imageWidth);
            setLayoutParams(ivSix, imageWidth);
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.VISIBLE);
            ivFour.setVisibility(View.VISIBLE);
            ivFive.setVisibility(View.VISIBLE);
            ivSix.setVisibility(View.VISIBLE);
            // Longer lists are capped at six, so nine goods show only the first six. With six or
            // more goods, the fourth and fifth thumbnails fill ivFive and ivSix, and the sixth
            // fills ivFour.
            switch (Math.min(goodsList.size(), 6)) {
                case 1:
                    loadImage(ivOne, goodsList.get(0).getGoods_thumb());
                    break;
                case 2:
                    loadImage(ivOne, goodsList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsList.get(1).getGoods_thumb());
                    break;
                case 3:
                    loadImage(ivOne, goodsList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsList.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsList.get(2).getGoods_thumb());
                    break;
                case 4:
                    loadImage(ivOne, goodsList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsList.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsList.get(2).getGoods_thumb());
                    loadImage(ivFive, goodsList.get(3).getGoods_thumb());
                    break;
                case 5:
                    loadImage(ivOne, goodsList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsList.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsList.get(2).getGoods_thumb());
                    loadImage(ivFive, goodsList.get(3).getGoods_thumb());
                    loadImage(ivSix, goodsList.get(4).getGoods_thumb());
                    break;
                case 6:
                    loadImage(ivOne, goodsList.get(0).getGoods_thumb());
                    loadImage(ivTwo, goodsList.get(1).getGoods_thumb());
                    loadImage(ivThree, goodsList.get(2).getGoods_thumb());
                    loadImage(ivFive, goodsList.get(3).getGoods_thumb());
                    loadImage(ivSix, goodsList.get(4).getGoods_thumb());
                    loadImage(ivFour, goodsList.get(5).getGoods_thumb());
                    break;
            }
        }

        LinearLayout root = helper.getView(R.id.ll_root);
        // Set on every bind, so each row reused for a new item keeps the constructor's width.
        root.getLayoutParams().width = width;
        LinearLayout llProgress = helper.getView(R.id.ll_progress);
        ProgressBar pb = helper.getView(R.id.pb);
        TextView tvPb = helper.getView(R.id.tv_pb);
        RadiusImageView ivTag = helper.getView(R.id.iv_tag);
        RecommendModel.DataBean.ExplosionType explosionType = item.getExplosion_type();
        // Type 0 hides the progress row and tag. Other types show them and, when explosion data is
        // present, size the bar to its number.
        if (item.getType() == 0) {
            llProgress.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
        } else {
            llProgress.setVisibility(View.VISIBLE);
            if (explosionType == null) {
                ivTag.setVisibility(View.GONE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                loadImage(ivTag, explosionType.getIcon());
                pb.setMax(explosionType.getNumber());
                // The percentage is the sold share (number minus surplus), to one decimal rounded
                // half up: a number of 3 with a surplus of 2 gives 100/3 = 33.3%. A surplus of
                // zero or less fills the bar and shows 100%.
                if (item.getSurplus_number() > 0) {
                    BigDecimal sold = new BigDecimal(String.valueOf(explosionType.getNumber() - item.getSurplus_number()));
                    BigDecimal hundred = new BigDecimal("100");
                    String value = sold.multiply(hundred).divide(new BigDecimal(String.valueOf(explosionType.getNumber())), 1, RoundingMode.HALF_UP).toString();
                    pb.setProgress(explosionType.getNumber() - item.getSurplus_number());
                    tvPb.setText(value + "%");
                } else {
                    pb.setProgress(explosionType.getNumber());
                    tvPb.setText("100%");
                }
            }
        }

        // 进度条和标签始终隐藏
        llProgress.setVisibility(View.GONE);
        ivTag.setVisibility(View.GONE);


    }


    /**
     * The placeholder and error image are both default_image, so a null or failed URL leaves the
     * default picture.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);
    }


    /**
     * Makes the view a square of the given side; the cast requires the view's parent to be a
     * RelativeLayout.
     */
    private void setLayoutParams(ImageView view, int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
    }


    /**
     * Receives the tapped item and its adapter position as read at tap time.
     */
    public interface OnSelectListener {

        void onSelect(RecommendModel.DataBean item, int adapterPosition);
    }
}
