/*
 * Shows address tags as selectable chips with single selection, where an item with an empty name
 * acts as the "add tag" button. The selected index is tracked in curSelect, which is updated both
 * while binding and on click. Each click on a named chip clears the old selection, marks the new
 * one and rebinds every row. Clicks on the add item go to OnAddListener, and getSelectTag reads
 * the chosen name back.
 */
package com.ixvera.onefunshopping.address.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.address.R;
import com.ixvera.onefunshopping.address.bean.AddressTagBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressTagListAdapter extends CommonQuickAdapter<AddressTagBean> {

    /**
     * Position of the selected tag in getData(), or -1 when none is selected; the selection is
     * kept this way so only one tag is on at a time.
     */
    public int curSelect = -1;

    private OnAddListener mListener;

    public AddressTagListAdapter() {
        super(R.layout.item_address_tag);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressTagBean bean) {

        LinearLayout llAddressTag = holder.getView(R.id.ll_address_tag);
        TextView tvAddressTag = holder.getView(R.id.tv_address_tag);
        // An empty or null name marks the add entry, which shows an add icon and no text.
        if (TextUtils.isEmpty(bean.name)) {
            tvAddressTag.setText("");
            llAddressTag.setBackgroundResource(R.mipmap.icon_address_tag_add);
        } else {
            tvAddressTag.setText(bean.name);
            if (bean.isSelected) {
                // Records the position here too, so a tag that arrives already marked isSelected
                // becomes current without a click.
                curSelect = getItemPosition(bean);
                llAddressTag.setBackgroundResource(R.drawable.shape_main_2radius);
                tvAddressTag.setTextColor(Color.parseColor("#ffffff"));
            } else {
                llAddressTag.setBackgroundResource(R.drawable.shape_white_2radius_stroke);
                tvAddressTag.setTextColor(Color.parseColor("#333333"));
            }
        }

        //对 Item 的子布局 点击事件
        llAddressTag.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.name)) {
                // Clearing the old item first keeps a single selection, and notifyDataSetChanged
                // redraws both the old chip and the new one.
                if (curSelect != -1) getData().get(curSelect).isSelected = false;
                bean.isSelected = true;
                curSelect = getItemPosition(bean);
                notifyDataSetChanged();
            } else {
                if(mListener != null) mListener.onAdd();
            }
        });
    }

    public String getSelectTag() {
        // Returns an empty string when nothing is selected, so callers get no null.
        return curSelect != -1 ? getData().get(curSelect).name : "";
    }

    public void setOnAddListener(OnAddListener listener) {
        mListener = listener;
    }

    public interface OnAddListener {
        void onAdd();
    }
}
