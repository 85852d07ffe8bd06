/*
 * Non-final guide page that loads the image URL from its "guide" argument into its ImageView with
 * Glide; it has no buttons.
 */
package com.ixvera.onefunshopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixvera.onefunshopping.base.BaseFragment;
import com.bumptech.glide.Glide;

public class GuidePageFragment extends BaseFragment {
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    /**
     * Uses the same argument key as GuidePageEndFragment, so GuidePageActivity can build either
     * kind from a banner thumb URL.
     */
    public static GuidePageFragment newInstance(String url) {
        GuidePageFragment fragment = new GuidePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("guide", url);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void lazyInit(View view, @Nullable Bundle saveInstanceState) {

    }
    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        // getArguments() is set only when the fragment is created through newInstance.
        String guideUrl = getArguments().getString("guide");

        Glide.with(getActivity())
                .load(guideUrl)
                .into(ivThumb);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide_page;
    }

}
