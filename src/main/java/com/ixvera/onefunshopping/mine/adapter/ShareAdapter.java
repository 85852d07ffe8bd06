/*
 * Binds one share-level entry per row, showing its rank as an ordinal label and its price, and
 * gives each row a minimum width derived from a width supplied at construction.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.widget.LinearLayout;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.base.bean.ShareModel;
import com.ixvera.onefunshopping.mine.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>
 * FileName:com.ixvera.onefunshopping.mine.adapter.ShareAdapter
 */
public class ShareAdapter extends CommonQuickAdapter<ShareModel.ShareLevelFirst1Bean> {
    /**
     * Width supplied by the caller. Each row asks for at least a fifth of it with integer
     * division, so 1080 gives a minimum of 216 and 1083 also gives 216.
     */
    private final int width;

    public ShareAdapter(int width) {
        super(R.layout.item_share);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShareModel.ShareLevelFirst1Bean bean) {
        LinearLayout llRoot = baseViewHolder.getView(R.id.ll_root);
        llRoot.setMinimumWidth(width / 5);
        String indexStr;
        // Indexes 1 through 10 become Chinese numerals; anything else, such as 0, 11 or a negative
        // index, falls back to its decimal digits inside the same rank text.
        switch (bean.getIndex()) {
            case 1:
                indexStr = "一";
                break;
            case 2:
                indexStr = "二";
                break;
            case 3:
                indexStr = "三";
                break;
            case 4:
                indexStr = "四";
                break;
            case 5:
                indexStr = "五";
                break;
            case 6:
                indexStr = "六";
                break;
            case 7:
                indexStr = "七";
                break;
            case 8:
                indexStr = "八";
                break;
            case 9:
                indexStr = "九";
                break;
            case 10:
                indexStr = "十";
                break;
            default:
                indexStr = String.valueOf(bean.getIndex());
                break;
        }
        baseViewHolder.setText(R.id.tv_pos, "第" + indexStr + "位");
        baseViewHolder.setText(R.id.tv_money, bean.getPrice());
    }
}
