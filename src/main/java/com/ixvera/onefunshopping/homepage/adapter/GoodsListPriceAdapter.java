/*
 * Lists price ranges, each row showing its min and max joined by a hyphen, so min 10 and max 50
 * read "10-50".
 */
package com.ixvera.onefunshopping.homepage.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.base.bean.PriceModel;
import com.ixvera.onefunshopping.homepage.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsListPriceAdapter extends CommonQuickAdapter<PriceModel.SearchPriceDistanceBean> {

    public GoodsListPriceAdapter() {
        super(R.layout.item_goods_list_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceModel.SearchPriceDistanceBean item) {
        helper
                .setText(R.id.tv_number, item.getMin() + "-" + item.getMax());
    }
}
