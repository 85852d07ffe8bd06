// Stands in for the Banner library 1.4 (com.youth.banner, not served by any registry):
// page animations, as classes for Banner.setBannerAnimation.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;

    /** The leaving page folds towards its outer edge while the coming page unfolds from it. */
    public static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                page.setScaleX(1f);
                return;
            }
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            page.setScaleX(1 - Math.abs(position));
        }
    }
}
