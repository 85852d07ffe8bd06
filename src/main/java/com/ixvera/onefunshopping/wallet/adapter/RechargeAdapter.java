/*
 * Renders recharge amounts as selectable tiles. For each item, convert sets a click handler that
 * passes the row's layout position and the item to the listener from the constructor, styles the
 * tile as selected or not from isSelect, and shows the amount with a "元" suffix that changTVsize
 * shrinks. The selected flag is only read here and never changed, and the stored context and list
 * are not used by convert.
 */
package com.ixvera.onefunshopping.wallet.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.onefunshopping.wallet.R;
import com.ixvera.onefunshopping.wallet.bean.RechargeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends CommonQuickAdapter<RechargeBean> {

    private Context mContext;
    private List<RechargeBean> list=new ArrayList<>();
    private OnItemClickListener listener;

    public RechargeAdapter(Context mContext, List<RechargeBean> list, OnItemClickListener listener) {
        super(R.layout.item_recharge);
        this.mContext = mContext;
        this.list=list;
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        if (helper == null){
            return;
        }

        // A new listener is set on each bind and replaces the one from the view's previous item,
        // so a click reports the item bound now; the listener passed in must not be null.
        helper.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound.
                listener.onClick(helper.getLayoutPosition(),item);
            }
        });

        // Selected tiles get the image background, the visible marker and the highlight text
        // color; the else branch resets all three, so recycled views never keep an earlier item's
        // selection.
        if (item.isSelect()){
            helper.setBackgroundResource(R.id.cl_item,R.mipmap.ic_recharg_item_bg);
            helper.setVisible(R.id.v_select,true);
            helper.setTextColorRes(R.id.tv_num,R.color.color_FF6464);
        }else{
            helper.setBackgroundResource(R.id.cl_item,R.drawable.shape_cbc_border_4radius_fff);
            helper.setVisible(R.id.v_select,false);
            helper.setTextColorRes(R.id.tv_num,R.color.color_666666);
        }

        // trim removes spaces around the amount before the suffix is added, so " 50 " becomes
        // "50元".
        helper.setText(R.id.tv_num,changTVsize(item.getMoney().trim()+"元"));
    }

    /**
     * Shrinks the text from the first "元" to the end to 80% of its size; for "50元" the span covers
     * index 2 to 3, so only the suffix shrinks, and a string without "元" comes back with no span.
     */
    public static  SpannableString changTVsize(String string){
        SpannableString spannableString = new SpannableString(string);
        int smallIndex;
        if (string.contains("元")){
            smallIndex=string.indexOf("元");
            RelativeSizeSpan sizeSpanSmall = new RelativeSizeSpan(0.8f);
            spannableString.setSpan(sizeSpanSmall,smallIndex,string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Reports which tile was tapped: its layout position and the bound item.
     */
    public interface OnItemClickListener{
        void onClick(int pos,RechargeBean item);
    }

}
