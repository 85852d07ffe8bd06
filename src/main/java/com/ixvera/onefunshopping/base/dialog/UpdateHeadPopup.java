/*
 * Offers two photo-source choices, taking a picture or picking from the album, plus cancel, in a
 * popup built on BasePopupWindow. Each choice sends the popup root and the tapped row's id to
 * OnPopupOnClick and then dismisses. Cancel and the backdrop dismiss without a callback.
 * setOneText and setTwoText relabel the two rows once initView has run.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.onefunshopping.base.R;

public class UpdateHeadPopup  extends BasePopupWindow {
    private TextView tvAlbum;
    private TextView tvTakingPictures;
    private OnPopupOnClick onPopupOnClick;

    public void setOnPopupOnClick(OnPopupOnClick onPopupOnClick) {
        this.onPopupOnClick = onPopupOnClick;
    }

    public UpdateHeadPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView(View view) {
        tvTakingPictures = view.findViewById(R.id.tv_taking_pictures);
        tvAlbum = view.findViewById(R.id.tv_from_the_mobile_phone_photo_album_choice);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        View bgView = view.findViewById(R.id.view);
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        tvTakingPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPopupOnClick) {
                    // The resId is either R.id.tv_taking_pictures or
                    // R.id.tv_from_the_mobile_phone_photo_album_choice; the caller branches on it.
                    onPopupOnClick.onClick(view,v.getId());
                }
                dismissPopup();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onPopupOnClick) {
                    onPopupOnClick.onClick(view,v.getId());
                }
                dismissPopup();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();

            }
        });


    }

    public  void setOneText(String text) {
        tvTakingPictures.setText(text);
    }

    public void setTwoText(String text) {
        tvAlbum.setText(text);
    }
    @Override
    public int getLayoutRes() {
        return R.layout.popup_updata_head;
    }


    public interface OnPopupOnClick {
        void onClick(View view, int resId);
    }
}
