/*
 * Builds a bottom-sheet style popup with three choice rows and a cancel row on top of
 * BasePopupWindow. initView looks up the rows, and any choice row reports its id to the registered
 * OnPopupOnClick and then closes the popup. Tapping the backdrop or cancel only closes it. The
 * three text setters write into views found in initView, so they work only after initView has run.
 */
package com.ixvera.onefunshopping.base.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.onefunshopping.base.R;

public class SelectThreePopup extends BasePopupWindow {
    private TextView tvVisible;
    private TextView tvPrivate;
    private TextView tvPublic;
    /**
     * Optional listener; when null, choice taps still dismiss the popup.
     */
    private OnPopupOnClick onPopupOnClick;

    public void setOnPopupOnClick(OnPopupOnClick onPopupOnClick) {
        this.onPopupOnClick = onPopupOnClick;
    }

    public SelectThreePopup(Activity activity) {
        super(activity);
    }
    @Override
    protected void initView(View view) {
        tvPublic = view.findViewById(R.id.tv_public);
        tvPrivate = view.findViewById(R.id.tv_private);
        tvVisible = view.findViewById(R.id.tv_visible);
        View bgView = view.findViewById(R.id.view);
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPopupOnClick) {
                    // Passes the popup's root view, not the tapped row, with the tapped row's id,
                    // so callers tell choices apart by comparing resId with R.id.tv_public,
                    // tv_private or tv_visible.
                    onPopupOnClick.onClick(view,v.getId());
                }
                dismissPopup();
            }
        });
        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPopupOnClick) {
                    onPopupOnClick.onClick(view,v.getId());
                }
                dismissPopup();
            }
        });
        tvVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPopupOnClick) {
                    onPopupOnClick.onClick(view,v.getId());
                }
                dismissPopup();
            }
        });
        // Cancel dismisses without notifying the listener, the same as tapping the backdrop.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    public void setOneText(String text) {
        tvPublic.setText(text);
    }

    public void setTwoText(String text) {
        tvPrivate.setText(text);
    }

    public void setThreeText(String text) {
        tvVisible.setText(text);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_select_three;
    }

    public interface OnPopupOnClick {
        void onClick(View view, int resId);
    }
}
