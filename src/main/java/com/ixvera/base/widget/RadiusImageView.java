/*
 * Draws the ImageView's picture through a rounded-rectangle clip that covers the whole view,
 * cutting its corners at radius.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvera.base.R;

/**
 * 圆角图片：an ImageView whose picture is clipped to rounded corners (attr lib_radius, 6dp).
 */
public class RadiusImageView extends ImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    /**
     * Corner radius in pixels, taken from lib_radius or 6dp by default.
     */
    private float radius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        radius = a.getDimension(R.styleable.RadiusImageView_lib_radius, 6 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so it follows any change in
        // layout.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restoreToCount limit the clip to super.onDraw, so later drawing on the canvas
        // is not clipped.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
