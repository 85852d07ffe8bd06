/*
 * Renders score-record tabs from ScoresTipsModel items. The selected tab is purple and bold with
 * its indicator shown; the others are grey and normal. Selection is read from each item's isSelect
 * flag and is never changed here.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.ScoresTipsModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MineScoresAdapter extends CommonQuickAdapter<ScoresTipsModel> {

    private int width;

    public MineScoresAdapter() {
        super(R.layout.item_mine_scores);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoresTipsModel item) {


        // setVisible hides the indicator with INVISIBLE rather than GONE, so the tab keeps the
        // same height whether it is selected or not.
        helper.setText(R.id.tv_tips, item.getName())
                .setTextColor(R.id.tv_tips, item.isSelect() ? Color.parseColor("#AF52DE") : Color.parseColor("#ff999999"))
                .setVisible(R.id.view_tips, item.isSelect());

        TextView tvTips = helper.getView(R.id.tv_tips);

        if (item.isSelect()) {
            tvTips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTips.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Zero means no width was set, which leaves the layout width. A nonzero width applies only
        // to rows bound after setWidth.
        if (!(width == 0)) {
            LinearLayout llRoot = helper.getView(R.id.ll_root);
            llRoot.getLayoutParams().width = width;
        }

    }


    public void setWidth(int width) {
        this.width = width;
    }
}
