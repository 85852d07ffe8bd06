package com.ixvera.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * With a full-screen / translucent status bar, adjustResize does not shrink the page when the
 * soft keyboard opens. This keeps the content view's height equal to the visible part of the
 * window while the keyboard takes more than a quarter of the screen.
 */
public class AndroidBug5497Workaround {

    private final View content;
    private int lastVisibleHeight;

    public static void assistActivity(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        if (frame != null && frame.getChildCount() > 0) {
            new AndroidBug5497Workaround(frame.getChildAt(0));
        }
    }

    private AndroidBug5497Workaround(View content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom;
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int fullHeight = content.getRootView().getHeight();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = fullHeight - visibleHeight > fullHeight / 4
                ? visibleHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }
}
