/*
 * Binds one saved delivery address per list row: an optional label, the name and phone, the joined
 * address, and a default-address toggle. The constructor registers four child views whose clicks
 * go to the adapter's child-click listener, where the screen decides what each click does.
 */
package com.ixvera.onefunshopping.address.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.address.R;
import com.ixvera.onefunshopping.base.bean.AddressListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressAdapter extends CommonQuickAdapter<AddressListBean> {

    public AddressAdapter() {
        super(R.layout.item_address);

        //增加 View 的 子控件点击事件
        addChildClickViewIds(R.id.tv_edit);
        // Each registered id makes a tap on that child view fire the item-child click callback,
        // not the whole-row item click.
        addChildClickViewIds(R.id.tv_delete);
        addChildClickViewIds(R.id.ll_address_item);
        addChildClickViewIds(R.id.ll_set_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        // Rows are recycled, so the else branch must show the tag again after a previous row hid
        // it.
        if (TextUtils.isEmpty(item.label_name)) helper.setGone(R.id.tv_address_tag, true);
        else {
            helper.setVisible(R.id.tv_address_tag, true);
            helper.setText(R.id.tv_address_tag, item.label_name);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getMobile());
        String address = item.getProvince() + " " + item.getCity() + " " + item.getDistrict() + " " + item.getAddress();
        helper.setText(R.id.tv_address, address);

        ImageView imageView = helper.findView(R.id.iv_set_default);
        TextView textView = helper.findView(R.id.tv_set_default);

        // The constant comes first, so a null is_default counts as not default.
        if ("1".equals(item.getIs_default())) {
            imageView.setImageResource(R.mipmap.ic_check_selected);
            textView.setText("默认地址");
        } else {
            imageView.setImageResource(R.mipmap.ic_check_unselected);
            textView.setText("设为默认");
        }
    }
}
