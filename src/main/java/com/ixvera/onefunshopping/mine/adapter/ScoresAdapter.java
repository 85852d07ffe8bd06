/*
 * Binds one points-change entry per row with its amount, remark and time, and colors the amount by
 * its sign.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.ScoresModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>
 * FileName:com.ixvera.onefunshopping.mine.adapter.ScoresAdapter
 */
public class ScoresAdapter extends CommonQuickAdapter<ScoresModel.DataBean> {

    public ScoresAdapter() {
        super(R.layout.item_scores);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScoresModel.DataBean bean) {
        // Positive changes get an explicit plus, so 5 shows "+5"; negatives already carry their
        // minus, so -3 shows "-3"; zero shows "0" and uses the same color as positives.
        baseViewHolder.setText(R.id.tv_integral, bean.getChange_score() > 0 ? "+" + bean.getChange_score() : "" + bean.getChange_score())
                .setText(R.id.tv_type_name, bean.getRemark())
                .setText(R.id.tv_time, bean.getCreate_time())
                .setTextColor(R.id.tv_integral, bean.getChange_score() < 0 ? Color.parseColor("#333333") : Color.parseColor("#FF9300"));
    }
}
