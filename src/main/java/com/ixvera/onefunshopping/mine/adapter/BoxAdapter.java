/*
 * Binds box items into rows of R.layout.item_box showing name, reference price, points value,
 * stock and thumbnail. Taps on the pick-up and recycle buttons are relayed to a BoxClickListener
 * set from outside. The adapter only reports each tap with the item and its current position;
 * acting on it and refreshing the list is left to the listener.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.base.bean.BoxModel;
import com.ixvera.onefunshopping.mine.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BoxAdapter extends CommonQuickAdapter<BoxModel.DataBean> {


    public void setBoxClickListener(BoxClickListener boxClickListener) {
        this.boxClickListener = boxClickListener;
    }

    /**
     * Null until setBoxClickListener is called, so taps made before then are ignored.
     */
    private BoxClickListener boxClickListener;


    public BoxAdapter() {
        super(R.layout.item_box);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxModel.DataBean item) {

        TextView tvRecycle = helper.getView(R.id.tv_recycle);
        TextView tvPickUp = helper.getView(R.id.tv_pick_up);

        // The recycle button is hidden (GONE) whenever extend_type is above zero. The price reads
        // like ￥12/个 and the score like 30积分/个.
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_reference_price, "￥" + item.getShop_price() + "/个")
                .setText(R.id.tv_redeemable, item.getScore() + "积分/个")
                .setGone(R.id.tv_recycle, item.getExtend_type() > 0)
                .setText(R.id.tv_number, "" + item.getStock());

        RadiusImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(imageView).load(item.getGoods_thumb())
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);

        tvPickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (boxClickListener != null) {
                    // The position is read at tap time rather than bind time, so it follows the
                    // row if items above it were inserted or removed after binding.
                    boxClickListener.pickUp(item, helper.getAdapterPosition());
                }
            }
        });

        tvRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (boxClickListener != null) {
                    boxClickListener.recycle(item, helper.getAdapterPosition());
                }
            }
        });


    }


    public interface BoxClickListener {

        void pickUp(BoxModel.DataBean item, int adapterPosition);

        void recycle(BoxModel.DataBean item, int adapterPosition);


    }
}
