/*
 * Shows one photo full-size with pinch zoom and closes its host screen on a tap. getInstance
 * stores the photo path and the photo list in the fragment arguments, and initViewsAndEvents reads
 * them back and attaches a PhotoViewAttacher to the bound image view. Glide then decodes the path
 * into a bitmap. When the bitmap arrives it is put in the view and the attacher is refreshed, and
 * the attacher's tap listener ends the activity with an exit animation.
 */
package com.ixvera.onefunshopping.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.onefunshopping.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoViewAttacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * des:放大图片页面
 */
public class EnlargePhotoFragment extends BaseFragment {

    /**
     * Set by the matching view binding class; null before binding and after unbind.
     */
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    public static final String PATH = "path";
    private List<String> mPhotos=new ArrayList<>();


    /**
     * The list is cast to Serializable for the bundle, so callers must pass a serializable list;
     * it is read back with getStringArrayList, which expects an ArrayList of strings.
     */
    public static EnlargePhotoFragment getInstance(String path, List<String> photos) {
        EnlargePhotoFragment fragment = new EnlargePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        bundle.putSerializable(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO, (Serializable) photos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View mRoot, Bundle savedInstanceState) {
        mPhotos = getArguments().getStringArrayList(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO);
        String path = getArguments().getString(PATH);

        PhotoViewAttacher attacher = new PhotoViewAttacher(ivImage);
        Glide.with(getActivity())
                .asBitmap()
                .load(path)
                .into(new SimpleTarget<Bitmap>(480, 800) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        ivImage.setImageBitmap(resource);
                        // update makes the attacher re-read the drawable so zoom and pan fit the
                        // bitmap just set.
                        attacher.update();
                    }
                });
        attacher.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if(getActivity() instanceof PicturePreviewActivity){
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.toast_out);
                } else {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.toast_out);
                }
            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_enlager_photo;
    }

    @Override
    public void lazyInit(View mRoot, Bundle savedInstanceState) {

    }
}
