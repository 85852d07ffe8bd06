/*
 * Builds pages for a looping ViewPager from hotspot entries, one inflated view per entry. Each
 * page shows the entry's image, name and participant count. Its enter button opens
 * GoodsListHotActivity with the entry's name and id in the extras.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.HotspotMode;
import com.ixvera.onefunshopping.homepage.ui.GoodsListHotActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeViewPageAdapter extends LoopVPAdapter<HotspotMode> {

    private ViewGroup.LayoutParams layoutParams;

    public HomeViewPageAdapter(Context context, ArrayList<HotspotMode> models, ViewPager viewPager) {
        super(context, models, viewPager);
    }

    @Override
    protected View getItemView(final HotspotMode model, final Context context) {
        if (null == layoutParams)
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the layout root's own layout attributes are not applied
        // here.
        View v = View.inflate(context, R.layout.fragment_explosion, null);
        RadiusImageView rivImage = v.findViewById(R.id.riv_image);
        TextView tvBox = v.findViewById(R.id.tv_box);
        TextView tvParticipate = v.findViewById(R.id.tv_participate);
        TextView tvEnter = v.findViewById(R.id.tv_enter);

        tvBox.setText(model.getName());
        tvParticipate.setText(model.getCount() + "人正在参与");
        Glide.with(context).load(model.getImg()).into(rivImage);

        tvEnter.setOnClickListener(clicked -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", model.getName());
            // The id travels as a string, made by appending it to an empty string; the receiving
            // activity reads both extras under these keys.
            bundle.putString("id", model.getId() + "");

            Intent intent = new Intent(context, GoodsListHotActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        return v;
    }

}
