/*
 * A Scroller whose scroll length is set by its own field, not by the caller: both startScroll
 * overloads discard any duration passed in and use animTime, 1000 ms by default, which setDuration
 * changes for later scrolls.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class MyScroller extends Scroller {

    private int animTime = 1000;

    public MyScroller(Context context) {
        super(context);
    }

    public MyScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored on purpose, so callers cannot shorten the animation.
        super.startScroll(startX, startY, dx, dy, animTime);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, animTime);
    }

    public void setDuration(int time) {
        animTime = time;
    }
}
