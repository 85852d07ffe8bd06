/*
 * Shows one HotspotMode as a card with its name, participant count and image. newInstance stores
 * the item in the fragment arguments under "data", and initViewsAndEvents reads it back to fill
 * the views, loading the image with Glide.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.onefunshopping.base.BaseFragment;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.bean.HotspotMode;
import com.bumptech.glide.Glide;

public class ExplosionFragment extends BaseFragment {

    @BindView(R2.id.riv_image)
    RadiusImageView rivImage;
    @BindView(R2.id.tv_box)
    TextView tvBox;
    @BindView(R2.id.tv_participate)
    TextView tvParticipate;
    @BindView(R2.id.tv_enter)
    TextView tvEnter;
    private HotspotMode data;

    /**
     * The item travels in the arguments rather than a field, so it is still there when the
     * framework recreates the fragment and restores its arguments.
     */
    public static Fragment newInstance(HotspotMode hotspotMode){
        ExplosionFragment fragment = new ExplosionFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("data",hotspotMode);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Expects arguments built by newInstance(), read back under the same "data" key.
        data = getArguments().getParcelable("data");
        tvBox.setText(data.getName());
        // A count of 12 shows as "12人正在参与", the number joined straight onto the fixed suffix.
        tvParticipate.setText(data.getCount()+"人正在参与");
        Glide.with(getActivity()).load(data.getImg()).into(rivImage);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_explosion;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }


    @OnClick(R2.id.tv_enter)
    public void onViewClicked() {
    }
}
