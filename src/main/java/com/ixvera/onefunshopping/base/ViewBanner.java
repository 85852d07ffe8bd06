package com.ixvera.onefunshopping.base;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The app's image banner (layout tag of the banner views).
 */
public class ViewBanner extends Banner {

    public ViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
