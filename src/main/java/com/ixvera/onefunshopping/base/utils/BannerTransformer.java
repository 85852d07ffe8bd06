/*
 * Scales ViewPager pages so the centred page shows at full size and its neighbours shrink toward
 * 0.9. The pivot moves so that a shrinking page stays anchored to the side nearest the centre.
 * ViewPager calls transformPage for each attached page whenever its scroll offset changes.
 */
package com.ixvera.onefunshopping.base.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BannerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    public static final float DEFAULT_CENTER = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        final int width = page.getWidth();
        final int height = page.getHeight();
        final float scaleFactor = MIN_SCALE;
        // Both pivots start at the centre, and the branches below override only the X pivot.
        // height / 2 is integer division, so an odd size rounds down.
        page.setPivotY(height / 2);
        page.setPivotX(width / 2);

        // The page lies fully off to the left, so it keeps the minimum scale. Its pivot sits on
        // the right edge, so the gap it shrinks away from faces outward.
        if (position < -1f) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setPivotX(width);

        } else if (position <= 1f) {
            if (position < 0) {
                // Left side example: at position -0.5, scaleFactorX is 0.5. Scale is 0.9 + 0.1 *
                // 0.5 = 0.95, and the pivot is width * (0.5 + 0.5 * 0.5) = 0.75 width.
                float scaleFactorX = 1 + position;
                page.setScaleX(scaleFactor + (1 - scaleFactor) * scaleFactorX);
                page.setScaleY(scaleFactor + (1 - scaleFactor) * scaleFactorX);
                page.setPivotX(width * (DEFAULT_CENTER + (1 - DEFAULT_CENTER) * -position));

            } else {
                float scaleFactorX = 1 - position;
                page.setScaleX(scaleFactor + (1 - scaleFactor) * scaleFactorX);
                page.setScaleY(scaleFactor + (1 - scaleFactor) * scaleFactorX);
                // Right side: the pivot slides from the centre at position 0 to the left edge at
                // position 1. At 0.5 it sits at width * 0.5 * 0.5 = 0.25 width.
                page.setPivotX(width * (DEFAULT_CENTER * scaleFactorX));
            }
        } else {
            page.setPivotX(0);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }


    }
}
