/*
 * Binds one day cell of a sign-in strip: the day text, plus a rounded outline and a highlight
 * color when that day's bean reports it is signed in.
 */
package com.ixvera.onefunshopping.mine.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.model.SignInBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>
 * FileName:com.ixvera.onefunshopping.mine.adapter.SignInAdapter
 */
public class SignInAdapter extends CommonQuickAdapter<SignInBean> {
    private final int width;

    public SignInAdapter(int width) {
        super(R.layout.item_sign_in);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SignInBean bean) {
        LinearLayout llRoot = baseViewHolder.getView(R.id.ll_root);
        ViewGroup.LayoutParams params = llRoot.getLayoutParams();
        // The constructor's width is written into the root's existing layout params object, giving
        // every cell the same width.
        params.width = width;

        // A null or empty day shows blank text. A background resource of 0 clears any outline left
        // over from a signed-in day the holder showed before.
        baseViewHolder.setText(R.id.tv_day, StringUtils.isEmpty(bean.getDay()) ? "" : bean.getDay())
                .setBackgroundResource(R.id.tv_day, bean.isSingIn() ? R.drawable.shape_12radius_line : 0)
                .setTextColor(R.id.tv_day, bean.isSingIn() ? Color.parseColor("#5997FC") : Color.parseColor("#333333"));
    }
}
