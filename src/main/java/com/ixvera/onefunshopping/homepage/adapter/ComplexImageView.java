/*
 * Marquee factory that builds avatar-and-text rows from BoxModel.DataBean, each reading "opened"
 * followed by the goods name. It uses the same item_simple_text layout as the user log version.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.BoxModel;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;

public class ComplexImageView extends MarqueeFactory<LinearLayout, BoxModel.DataBean> {

    private final LayoutInflater inflater;

    public ComplexImageView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(BoxModel.DataBean data) {
        // With a null root, the row keeps no parent layout params until the marquee view adds it.
        LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.item_simple_text, null);
        TextView tv = itemView.findViewById(R.id.tv);
        tv.setText("开出了 " + data.getGoods_name());
        CircleImageView riv = itemView.findViewById(R.id.riv_image);
        // The avatar has no placeholder or error drawable, so it stays empty until the image
        // arrives or when loading fails.
        Glide.with(riv)
                .load(data.getHead_img())
                .into(riv);
        return itemView;
    }
}
