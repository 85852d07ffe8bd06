/*
 * Binds one opened-box record: user name, goods name, box number and avatar, plus a corner tag
 * whose label, text colour and background are picked from the box type. Types 0 to 4 each get
 * their own label and background with white text; any other value falls to the default tag, which
 * uses dark text.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.bean.OpenBoxDetailsModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OpenBoxAdapter extends CommonQuickAdapter<OpenBoxDetailsModel.ListBean> {
    public OpenBoxAdapter() {
        super(R.layout.item_open_box);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenBoxDetailsModel.ListBean item) {
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_number, "No." + item.getBox_number());
        //头像
        CircleImageView civImage = helper.getView(R.id.civ_image);
        // Unlike the other images in these adapters, the avatar gets no placeholder or error
        // image.
        Glide.with(civImage).load(item.getHead_img()).into(civImage);

        //tag
        TextView tvTag = helper.getView(R.id.tv_tag);
        // All three tag properties are set in every branch, so a recycled view never keeps the
        // label, colour or background of the row it showed before.
        switch (item.getBox_type()) {
            case 0:
                tvTag.setText("普通款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_ordinary_top_left);
                break;
            case 1:
                tvTag.setText("稀有款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_rare_top_left);
                break;
            case 2:
                tvTag.setText("传说款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_legend_top_left);
                break;
            case 3:
                tvTag.setText("史诗款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_epic_top_left);
                break;
            case 4:
                tvTag.setText("隐藏款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_hide_top_left);
                break;
            default:
                // Reached by any type outside 0 to 4, including negative values; this is the only
                // case with dark text.
                tvTag.setText("辛运款");
                tvTag.setTextColor(tvTag.getContext().getResources().getColor(R.color.color_333333));
                tvTag.setBackgroundResource(R.drawable.shape_luck_top_left);
                break;
        }
    }
}
