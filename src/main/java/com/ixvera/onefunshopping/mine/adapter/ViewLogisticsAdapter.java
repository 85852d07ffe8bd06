/*
 * Binds one logistics tracking step per row as a timeline entry: station text and time, two marker
 * dots and two connecting lines, with the first row highlighted.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.LogisticsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>
 * FileName:com.ixvera.onefunshopping.mine.adapter.ViewLogisticsAdapter
 */
public class ViewLogisticsAdapter extends CommonQuickAdapter<LogisticsBean.DataBean> {
    public ViewLogisticsAdapter() {
        super(R.layout.item_view_logistics);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LogisticsBean.DataBean bean) {
        baseViewHolder.setText(R.id.tv_title, bean.getAcceptStation())
                .setText(R.id.tv_time, bean.getAcceptTime());
        baseViewHolder.setBackgroundResource(R.id.v_1, baseViewHolder.getAdapterPosition() == 0 ? R.drawable.shape_1aff6464_999 : R.drawable.shape_33999999_999)
                .setBackgroundResource(R.id.v_2, baseViewHolder.getAdapterPosition() == 0 ? R.drawable.shape_ff2754_999 : R.drawable.shape_bfbfbf_999)
                .setVisible(R.id.v_line1, baseViewHolder.getAdapterPosition() != 0)
                .setVisible(R.id.v_line2, baseViewHolder.getAdapterPosition() != getData().size() - 1)
                .setTextColorRes(R.id.tv_title, baseViewHolder.getAdapterPosition() == 0 ? R.color.color_333333 : R.color.color_999999)
                .setTextColorRes(R.id.tv_time, baseViewHolder.getAdapterPosition() == 0 ? R.color.color_333333 : R.color.color_BFBFBF);
        baseViewHolder.getView(R.id.v_line1).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        baseViewHolder.getView(R.id.v_line2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
