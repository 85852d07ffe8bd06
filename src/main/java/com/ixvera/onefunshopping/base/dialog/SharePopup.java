/*
 * Shows a share card with an avatar, a nickname and a code image, loaded through Glide. The save
 * button hands the rlImage container to the listener so the caller can act on that card, and it
 * does not dismiss the popup. The backdrop and close icon only dismiss it. The setters return this
 * for chaining and need initView to have assigned the views first.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.onefunshopping.base.R;
import com.bumptech.glide.Glide;

public class SharePopup extends BasePopupWindow {
    private CircleImageView ivImage;
    private TextView tvNick;
    private ImageView ivCode;
    private TextView tvSave;
    private ImageView ivClose;
    private RelativeLayout rlImage;
    private OnPopupOnClick onPopupOnClick;

    public SharePopup(Context context) {
        super(context);
    }

    public void setOnPopupOnClick(OnPopupOnClick onPopupOnClick) {
        this.onPopupOnClick = onPopupOnClick;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.popu_share;
    }
    @Override
    protected void initView(View view) {
        ivImage = view.findViewById(R.id.iv_image);
        ivCode = view.findViewById(R.id.iv_code);
        ivClose = view.findViewById(R.id.iv_close);
        tvNick = view.findViewById(R.id.tv_nick);
        tvSave = view.findViewById(R.id.tv_save);
        rlImage = view.findViewById(R.id.rl_image);

        View bgView = view.findViewById(R.id.view);
        bgView.setOnClickListener(v -> dismissPopup());
        ivClose.setOnClickListener(v -> dismissPopup());

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPopupOnClick) {
                    // The second argument is always 0, so callers get only the card view; the
                    // popup stays open after saving.
                    onPopupOnClick.onClick(rlImage,0);
                }
            }
        });
    }
    public SharePopup setText(String text) {
        tvNick.setText(text);
       return this;
    }
    /**
     * Shows default_image while the load is pending and also when it fails, so a null or bad path
     * leaves the placeholder visible.
     */
    public SharePopup setImage(String path) {
        Glide.with(ivImage)
                .load(path)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(ivImage);
        return this;
    }
    public  SharePopup setCode(String path) {
        // Uses the same placeholder and error image as setImage, but the result is drawn into
        // ivCode.
        Glide.with(ivImage)
                .load(path)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(ivCode);
        return this;
    }

    public interface OnPopupOnClick{
        void onClick(View view, int resId);
    }
}
