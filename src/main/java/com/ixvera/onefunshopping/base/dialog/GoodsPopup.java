/*
 * Item detail popup: setText and setImage fill in the title, price, exchange count and point cost.
 * The pay and go-to-goods buttons forward the tapped view and its id to an OnPopupOnClick
 * listener, then close. Every close goes through dismissPopup, so the host Activity's dimming is
 * undone.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.base.R;
import com.bumptech.glide.Glide;

public class GoodsPopup extends BasePopupWindow {


    private TextView tvTitle;
    private TextView tvPay;
    private TextView tvPrivate;
    private TextView tvChange;
    private TextView tvToGoods;

    private ImageView ivClose;
    private RadiusImageView ivImage;
    private OnPopupOnClick onPopupOnClick;


    public GoodsPopup(Context context) {
        super(context);
    }

    public void setOnPopupOnClick(OnPopupOnClick onPopupOnClick) {
        this.onPopupOnClick = onPopupOnClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popu_goods;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvPay = view.findViewById(R.id.tv_pay);
        tvPrivate = view.findViewById(R.id.tv_private);
        tvChange = view.findViewById(R.id.tv_change);
        tvToGoods = view.findViewById(R.id.tv_to_goods);
        ivImage = view.findViewById(R.id.iv_image);
        ivClose = view.findViewById(R.id.iv_close);

        // The R.id.view area, the close icon and both action buttons all dismiss; the action
        // buttons notify the listener first, if one is set.
        view.findViewById(R.id.view).setOnClickListener(v -> dismissPopup());

        tvToGoods.setOnClickListener(v -> {
            if (onPopupOnClick != null) {
                onPopupOnClick.onClick(v, v.getId());
            }
            dismissPopup();
        });

        tvPay.setOnClickListener(v -> {
            if (onPopupOnClick != null) {
                onPopupOnClick.onClick(v, v.getId());
            }
            dismissPopup();
        });

        ivClose.setOnClickListener(v -> dismissPopup());
    }


    public GoodsPopup setText(String title, String shopPrice, String change, String usePoint, String appHideStatus) {
        tvTitle.setText(title);
        tvPrivate.setText(shopPrice);
        // Wraps the raw count and point values in fixed Chinese labels, so callers pass bare
        // numbers as strings.
        tvChange.setText("已兑换" + change + "份");
        tvPay.setText(usePoint + "积分直接兑换");
        return this;
    }


    public GoodsPopup setImage(String url) {
        // The default image stands in while loading and replaces the picture if loading fails.
        Glide.with(ivImage)
                .load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(ivImage);
        return this;
    }

    public interface OnPopupOnClick {
        /**
         * The id lets one listener tell the pay button from the go-to-goods button.
         */
        void onClick(View view, int id);
    }
}
