/*
 * Final guide page. It shows the image at the URL passed in its arguments and has an enter button.
 * The button marks the guide as seen, opens MainActivity and finishes the hosting activity.
 */
package com.ixvera.onefunshopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.onefunshopping.base.BaseFragment;
import com.bumptech.glide.Glide;

public class GuidePageEndFragment extends BaseFragment {
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_into)
    TextView tvInto;

    /**
     * The URL is stored under the "guide" argument key, which keeps it across fragment recreation.
     * initViewsAndEvents reads the same key.
     */
    public static GuidePageEndFragment newInstance(String url) {
        GuidePageEndFragment fragment = new GuidePageEndFragment();
        Bundle bundle = new Bundle();
        bundle.putString("guide", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyInit(View view, @Nullable Bundle saveInstanceState) {

    }

    @OnClick(R.id.tv_into)
    public void onViewClicked() {
        SpUtils.getInstance(getActivity()).putBoolean("isStart", true);
        // Uses an explicit Intent instead of the "/main/main" route used by GuidePageActivity, but
        // sets the same isStart flag.
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        String guideUrl = getArguments().getString("guide");

        Glide.with(getActivity())
                .load(guideUrl)
                .into(ivThumb);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide_page_end;
    }
}
