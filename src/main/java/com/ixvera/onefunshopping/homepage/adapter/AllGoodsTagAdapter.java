/*
 * Binds type tags: the type name plus a rebate text that always ends in %, with the rebate
 * coloured by type.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.AllGoodsModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AllGoodsTagAdapter extends CommonQuickAdapter<AllGoodsModel.TypeListBean> {
    public AllGoodsTagAdapter() {
        super(R.layout.item_goods_all_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGoodsModel.TypeListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvRebate = helper.getView(R.id.tv_legendary);
        tvName.setText(item.getType_name());
        // "12" becomes "12%", while "12%" is shown unchanged. A null rebate throws at endsWith.
        tvRebate.setText(item.getType_rebate().endsWith("%") ? item.getType_rebate() : item.getType_rebate() + "%");
        // Types outside 0 to 4 get no setTextColor call, so a recycled view keeps the colour from
        // the item it showed before.
        switch (item.getType()) {
            case 0:
                tvRebate.setTextColor(Color.parseColor("#333333"));
                break;
            case 1:
                tvRebate.setTextColor(Color.parseColor("#ff2594f9"));
                break;
            case 2:
                tvRebate.setTextColor(Color.parseColor("#ffff9300"));
                break;
            case 3:
                tvRebate.setTextColor(Color.parseColor("#ffbd12f0"));
                break;
            case 4:
                tvRebate.setTextColor(Color.parseColor("#fffd5b7e"));
                break;
        }
    }
}
