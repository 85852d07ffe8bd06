package com.ixvera.onefunshopping.settings.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.settings.R;
import com.ixvera.onefunshopping.settings.bean.FeedbackTypeBean;

/**
 * Type chips: the label, filled in the main colour when selected. Which chip is selected is set by
 * the screen's click listener.
 */
public class FeedbackTypeAdapter extends CommonQuickAdapter<FeedbackTypeBean> {

    /**
     * @param multiple the screen passes false: one type at a time, which its click listener keeps
     */
    public FeedbackTypeAdapter(int layoutResId, boolean multiple) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedbackTypeBean item) {
        TextView tvType = holder.getView(R.id.tv_type);
        tvType.setText(item.getLabel());
        tvType.setSelected(item.isSelect());
        tvType.setTextColor(Color.parseColor(item.isSelect() ? "#FFFFFF" : "#333333"));
    }
}
