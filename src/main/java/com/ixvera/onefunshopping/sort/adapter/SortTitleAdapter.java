/*
 * Renders category rows, with isSelect deciding how each row looks. SortFragment flips these flags
 * across the whole list and then calls notifyDataSetChanged, so every row restyles on the next
 * redraw.
 */
package com.ixvera.onefunshopping.sort.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.sort.R;
import com.ixvera.onefunshopping.sort.model.SortModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SortTitleAdapter extends CommonQuickAdapter<SortModel> {
    public SortTitleAdapter() {
        super(R.layout.item_title_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel item) {
        // The negated flag hides iv_view on every unselected row. Text and background colors
        // switch together from the same flag, so exactly the selected row stands out.
        helper.setText(R.id.tv_text, item.getName())
                .setGone(R.id.iv_view,!item.isSelect())
                .setTextColor(R.id.tv_text, Color.parseColor(item.isSelect() ? "#126DF0" : "#999999"))
                .setBackgroundColor(R.id.rl_root, item.isSelect() ? Color.WHITE : Color.parseColor("#F6F7F9"));
    }
}
