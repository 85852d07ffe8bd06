/*
 * Shows each search history entry as a single text label taken from its name.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.HistoryBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchHistoryAdapter extends CommonQuickAdapter<HistoryBean> {
    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean item) {
        // Only the name is bound; the row holds no other per-item state.
        helper.setText(R.id.tv_tab_name, item.getName());
    }
}
