/*
 * Robolectric tests lay out a real RecyclerView with a 3-column GridLayoutManager and a
 * GridSpacingItemDecoration of spacing 30, then compare each child's decoration insets, read back
 * from the layout manager, with fixed expected values. The insets helper builds, measures and lays
 * out the list on each call, so every test gets its own list and starts from a clean layout.
 */
package com.ixvera.onefunshopping.jpush;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    /** Lays out {@code count} items in a 3-column grid and returns each item's decoration insets. */
    private static Rect[] insets(int count, boolean includeEdge) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        list.setLayoutManager(manager);
        list.addItemDecoration(new GridSpacingItemDecoration(3, 30, includeEdge));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // A fixed 50px item height keeps every row of up to 7 items inside the 2000px-high
                // list, so each position gets a laid-out child.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        // Measuring and laying out is what creates the children and computes their decorations;
        // without it findViewByPosition would return null and the insets could not be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        Rect[] out = new Rect[count];
        for (int i = 0; i < count; i++) {
            View child = manager.findViewByPosition(i);
            // The Rect is filled in left, top, right, bottom order from the four decoration sizes,
            // matching how the expected Rects are written in the tests.
            out[i] = new Rect(manager.getLeftDecorationWidth(child), manager.getTopDecorationHeight(child),
                    manager.getRightDecorationWidth(child), manager.getBottomDecorationHeight(child));
        }
        return out;
    }

    @Test
    public void edgeSpacingSharesColumnsAndMarksFirstAndLastRows() {
        Rect[] r = insets(7, true);
        // With edges the 30px spacing is shared so every column gets 40px of horizontal inset in
        // total (30+10, 20+20, 10+30), which keeps the three 200px columns of the 600px list
        // equally wide.
        assertEquals(new Rect(30, 20, 10, 20), r[0]);
        assertEquals(new Rect(20, 20, 20, 20), r[1]);
        assertEquals(new Rect(10, 20, 30, 20), r[2]);
        assertEquals(new Rect(30, 0, 10, 20), r[3]);
        // 7 items in 3 columns: only position 6 is in the last row
        assertEquals(new Rect(20, 0, 20, 20), r[4]);
        // Position 6 sits in column 0 of the third row, the only item of the last row, so it alone
        // has a bottom inset of 30 instead of 20.
        assertEquals(new Rect(30, 0, 10, 30), r[6]);
    }

    @Test
    public void fullLastRowIsTheLastRow() {
        Rect[] r = insets(6, true);
        // With 6 items the second row is full and is the last row: position 2 is still first-row
        // (bottom 20), while positions 3 and 5 get bottom 30.
        assertEquals(20, r[2].bottom);
        assertEquals(30, r[3].bottom);
        assertEquals(30, r[5].bottom);
    }

    @Test
    public void withoutEdgeOnlyRowsAfterTheFirstGetAGap() {
        Rect[] r = insets(4, false);
        // Without edges position 2, in the first row, gets no inset at all, while position 3,
        // first of the second row, gets only a top gap of 20.
        assertEquals(new Rect(0, 0, 0, 0), r[2]);
        assertEquals(new Rect(0, 20, 0, 0), r[3]);
    }
}
