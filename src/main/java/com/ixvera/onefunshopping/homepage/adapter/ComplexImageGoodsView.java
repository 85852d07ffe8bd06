/*
 * Marquee factory that turns each user log entry into a row with an avatar and the text "opened"
 * followed by the goods name. MarqueeFactory calls generateMarqueeItemView once for each data
 * item.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.GoodsDetailsModel;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;

public class ComplexImageGoodsView extends MarqueeFactory<LinearLayout, GoodsDetailsModel.userLogList> {

    private final LayoutInflater inflater;

    public ComplexImageGoodsView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(GoodsDetailsModel.userLogList data) {
        // With a null root, the layout's own root layout params are not applied at inflation; the
        // marquee view sizes the row when it adds it.
        LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.item_simple_text, null);
        TextView tv = itemView.findViewById(R.id.tv);
        tv.setText("开出了 " + data.getGoods_name());
        CircleImageView riv = itemView.findViewById(R.id.riv_image);
        // No placeholder or error drawable is set, so the avatar shows nothing while it loads or
        // if the load fails.
        Glide.with(riv)
                .load(data.getHead_img())
                .into(riv);
        return itemView;
    }
}
