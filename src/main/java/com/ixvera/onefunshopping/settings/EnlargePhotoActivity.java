package com.ixvera.onefunshopping.settings;

import com.ixvera.onefunshopping.base.BaseActivity;

import java.util.ArrayList;

/**
 * Shows one picture full screen in an EnlargePhotoFragment (zoomable; a tap closes it). Extras:
 * {@link EnlargePhotoFragment#PATH} the picture, {@link #EXTRA_ENLARGE_PHOTO} the list it belongs
 * to (ArrayList of String); without a path the list's first picture is shown.
 */
public class EnlargePhotoActivity extends BaseActivity {
    public static final String EXTRA_ENLARGE_PHOTO = "enlarge_photo";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_enlarge_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_ENLARGE_PHOTO);
        String path = getIntent().getStringExtra(EnlargePhotoFragment.PATH);
        if (path == null && photos != null && !photos.isEmpty()) {
            path = photos.get(0);
        }
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_photo, EnlargePhotoFragment.getInstance(path, photos))
                    .commit();
        }
    }
}
