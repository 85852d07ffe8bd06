/*
 * Measures and lays out the avatar grid with a single URL in an exact 200 by 100 box, then checks
 * that the lone child sits centred on both axes.
 */
package com.ixvera.base.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The avatar grid's layout of its members. */
@RunWith(RobolectricTestRunner.class)
public class NineRectViewTest {

    @Test
    public void aSingleMemberIsCentredInAViewWiderThanHigh() {
        NineRectView grid = new NineRectView(RuntimeEnvironment.getApplication());
        grid.setAvatarUrls(Collections.singletonList("a.png"));
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 200, 100);
        View member = grid.getChildAt(0);
        // The centring is integer arithmetic: a child of width w has left (200 - w) / 2, so an odd
        // remainder rounds down.
        assertEquals((200 - member.getWidth()) / 2, member.getLeft());
        assertEquals((100 - member.getHeight()) / 2, member.getTop());
    }
}
