// Stands in for the Marqueen library (com.gongwen.marqueen, not served by any registry):
// a ViewFlipper showing its factory's views one after another, each sliding up into place. It
// turns the pages on its own timer, which runs while started and attached to a window.
package com.gongwen.marqueen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows the factory's views as ViewFlipper pages that slide up, turning every 3000 ms by a
 * self-reposting main-thread Runnable; the flipping flag outlives detaching, so reattaching
 * restarts the timer, while detaching only cancels it.
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {
    private static final int ANIM_DURATION = 500;
    private static final int FLIP_INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean flipping;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
            }
            handler.postDelayed(this, FLIP_INTERVAL);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        factory.attach(this);
    }

    void showViews(List<T> views) {
        removeAllViews();
        for (T view : views) {
            if (view.getParent() == null) {
                addView(view);
            }
        }
    }

    @Override
    public void startFlipping() {
        flipping = true;
        handler.removeCallbacks(flip);
        if (isAttachedToWindow()) {
            handler.postDelayed(flip, FLIP_INTERVAL);
        }
    }

    @Override
    public void stopFlipping() {
        flipping = false;
        handler.removeCallbacks(flip);
    }

    @Override
    public boolean isFlipping() {
        return flipping;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flipping) {
            startFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}
