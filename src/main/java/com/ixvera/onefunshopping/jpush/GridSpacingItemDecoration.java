/*
 * Sets the gaps around each cell of a grid RecyclerView. Each item's column comes from its adapter
 * position modulo the span count. With includeEdge on, the horizontal spacing is split across the
 * columns, with fixed gaps above the first row and below the last. With it off, items only get a
 * top gap from the second row down.
 */
package com.ixvera.onefunshopping.jpush;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Number of columns; a zero value would make the modulo and divisions below throw.
     */
    private int spanCount;

    private int spacing;

    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes items fill rows left to right, one cell each.
        int column = position % spanCount;
        int itemCount = parent.getAdapter().getItemCount();
        if (includeEdge) {
            // Splits spacing so every column gets the same total width; with spanCount 3 and
            // spacing 30, column 0 gets left 30/right 10, column 1 gets 20/20, column 2 gets
            // 10/30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.bottom = 20;
            if (position < spanCount) {
                outRect.top = 20;
            }
            // The last row gets a deeper bottom gap than the 20 given to other rows.
            if (isLastRow(position, spanCount, itemCount)) {
                outRect.bottom = 30;
            }
        }else {
            outRect.left = 0;
            outRect.right = 0;
            if (position >= spanCount) {
                outRect.top = 20;
            }
            outRect.bottom = 0;
        }

    }

    /**
     * Rows are counted from 1; with 7 items in 3 columns there are 3 rows and positions 6 onward
     * are last, while with 6 items positions 3 to 5 are last.
     */
    private boolean isLastRow(int position, int spanCount, int itemCount) {
        int lastItem = itemCount % spanCount;
        int lastRowNum = itemCount / spanCount;
        int currentRow = position / spanCount + 1;
        if (lastItem != 0) {
            if (currentRow == (lastRowNum + 1)) {
                return true;
            }
        } else {
            if (currentRow == lastRowNum) {
                return true;
            }
        }
        return false;
    }

}
