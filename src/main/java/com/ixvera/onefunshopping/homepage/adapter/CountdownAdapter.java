/*
 * Binds blind-box countdown entries into fixed-width list rows: title, price range, a cover or
 * six-tile thumbnail grid, an optional tag icon, and a live countdown to opening. The width given
 * to the constructor sizes the row and every tile, so it must be the row's pixel width. Each bound
 * row keeps its running CountDownTimer in the open-time TextView's tag, which lets a rebinding
 * cancel it. When a timer finishes, the row switches to the opened state and reports the box
 * through the OpenBox listener, if one is set.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.BlindBoxCountdownModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class CountdownAdapter extends CommonQuickAdapter<BlindBoxCountdownModel.DataBean> {

    /**
     * Row width in pixels; the tile sizes computed in convert derive from it.
     */
    private final int width;
    /**
     * Called when a countdown reaches zero; may be null, in which case finishing only changes the
     * row's views.
     */
    private OpenBox openBox;

    public OpenBox getOpenBox() {
        return openBox;
    }

    public void setOpenBox(OpenBox openBox) {
        this.openBox = openBox;
    }

    public CountdownAdapter(int width) {
        super(R.layout.item_countdown);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlindBoxCountdownModel.DataBean item) {
        // is_open 0 hides the open-time block and 1 hides the opened label; the countdown code
        // below can still switch a row to the opened state.
        helper
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_value, item.getMin_price() + "元~" + item.getMax_price() + "元")
                .setGone(R.id.ll_open_time, item.getIs_open() == 0)
                .setGone(R.id.tv_open, item.getIs_open() == 1);

        // Three small tiles share the row width minus 20dp of spacing; integer division drops the
        // remainder. For example, width 1080 with dp2px(20) = 60 gives 340 per small tile, and the
        // large tile below becomes 340 * 2 + dp2px(4).
        int roundWidth = (width - DensityUtil.dp2px(20)) / 3;
        RadiusImageView ivOne = helper.getView(R.id.iv_one);
        RadiusImageView ivTwo = helper.getView(R.id.iv_two);
        RadiusImageView ivThree = helper.getView(R.id.iv_three);
        RadiusImageView ivFour = helper.getView(R.id.iv_four);
        RadiusImageView ivFive = helper.getView(R.id.iv_five);
        RadiusImageView ivSix = helper.getView(R.id.iv_six);

        List<BlindBoxCountdownModel.DataBean.GoodsBean> goodsBeans = item.getGoods();
        // With fewer than six goods, one square cover from the item's own thumb spans the full row
        // width and the other five tiles are hidden.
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

            // A recycled row may have had these tiles hidden by an earlier binding, so they are
            // shown again.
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

        // The root's params are changed in place so every recycled row gets the same width.
        LinearLayout layout = helper.getView(R.id.ll_root);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = width;

        RadiusImageView ivTag = helper.getView(R.id.iv_tag);
        // Type 0 never shows a tag; otherwise the explosion type's icon is shown when one is
        // present.
        if (item.getType() == 0) {
            ivTag.setVisibility(View.GONE);
        } else {
            BlindBoxCountdownModel.DataBean.ExplosionTypeBean explosionType = item.getExplosion_type();
            if (explosionType != null) {
                ivTag.setVisibility(View.VISIBLE);

                loadImage(ivTag, explosionType.getIcon());
            } else {
                ivTag.setVisibility(View.GONE);
            }
        }

        TextView tvOpenTime = helper.getView(R.id.tv_open_time);
        TextView tvOpen = helper.getView(R.id.tv_open);
        LinearLayout llOpenTime = helper.getView(R.id.ll_open_time);
        // times is the remaining seconds. The timer runs in milliseconds and ticks once a second.
        // A rebound row first stops the timer it ran for the item it showed before.
        if (tvOpenTime.getTag() instanceof CountDownTimer) ((CountDownTimer) tvOpenTime.getTag()).cancel();
        // Only a positive remaining time starts a timer; zero or less shows the opened state at
        // once.
        if (item.getTimes() > 0) {
            // The seconds are widened to long before multiplying, so large counts don't overflow
            // int; 3600 seconds become 3,600,000 ms.
            tvOpenTime.setTag(new CountDownTimer(item.getTimes() * 1000L, 1000) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onTick(long time) {
                    Log.e("tag", "onTick: " + time);

                    // 时分秒转换
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    // Formatting in GMT adds no local offset to the remaining milliseconds:
                    // 3,725,000 ms shows 01:02:05. Hours wrap after 24, so 90,000,000 ms shows
                    // 01:00:00.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    String showTime = simpleDateFormat.format(time);

                    tvOpenTime.setText(showTime);
                    // Decrementing the bound item keeps its remaining seconds current, so a later
                    // rebinding restarts from about where this timer was.
                    item.setTimes(item.getTimes() - 1);
                }


                @Override
                public void onFinish() {
                    // Same opened state as an item that starts with no time left.
                    tvOpen.setVisibility(View.VISIBLE);
                    llOpenTime.setVisibility(View.GONE);

                    // Reports the item this timer was created for, not whatever the row shows now.
                    if (null != openBox) {
                        openBox.onOpenBox(item.getBox_id(), item.getBox_issue_number());
                    }
                }

            }.start());
        } else {
            tvOpen.setVisibility(View.VISIBLE);
            llOpenTime.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the default image while the path loads and when loading fails.
     */
    private void loadImage(RadiusImageView imageView, String path) {
        Glide.with(imageView).load(path).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(imageView);
    }

    /**
     * Makes a tile square with the given side; the cast requires the tile's parent to be a
     * RelativeLayout, or it throws ClassCastException.
     */
    private void setLayoutParams(RadiusImageView view, int width) {
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        rlp.width = width;
        rlp.height = width;
    }

    /**
     * Receives the box id and issue number of a box whose countdown has just finished.
     */
    public interface OpenBox {
        void onOpenBox(int boxId, int issueNumber);
    }

}
