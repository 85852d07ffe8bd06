/*
 * Arranges one ImageView per entry of a list in a centred grid of square cells, with any partial
 * row placed first. setAvatarUrls works out the column count, row count and first-row count, and
 * rebuilds the children. On each layout pass, onLayout reads the current size and left padding and
 * calls computePoint to fill the start-coordinate list. It then places child j at coordinate j.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.base.R;

import java.util.ArrayList;
import java.util.List;

public class NineRectView extends ViewGroup {
    private Context ctx;
    private int count;// 组员数量
    private int row;// 总行数
    private int column;// 总列数
    private int wSize, hSize;
    private int parent_padding_top_bottom;//顶部 或 底部的 空间
    private int childMargin = 4;//组员view 的 间距
    private String childAvatarUrlAppend;//组员头像地址的后缀
    private int childCorner = 2;//组员view 的 圆角半径
    private int childDefaultImageId = R.mipmap.icon_box_deft;//组员头像缺省图
    /**
     * Holds one start point per child, in child order; computePoint rebuilds it on every layout.
     */
    private ArrayList<StartCoordinate> startCoordinates = new ArrayList<>();
    private int first_row_num;//第一行的view数量
    private int childHeight, childWidth;//组员 尺寸
    private int parent_padding;//左偏移量

    public NineRectView(Context context) {
        super(context);
        this.ctx = context;
    }

    public NineRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
    }

    public NineRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ctx = context;
    }

    public void setChildCorner(int childCorner) {
        this.childCorner = childCorner;
    }

    public void setAvatarUrlAppend(String avatarUrlAppend) {
        this.childAvatarUrlAppend = avatarUrlAppend;
    }

    public void setChildDefaultImageId(int childDefaultImageId) {
        this.childDefaultImageId = childDefaultImageId;
    }

    /**
     * 设置组员之间的间距
     */
    public void setChildMargin(int childMargin) {
        this.childMargin = childMargin;
    }

    public void setAvatarUrls(List<String> avatarUrls) {
        // Only the list size is used here; the images themselves are not loaded.
        count = avatarUrls.size();
        if (count == 0) {
            removeAllViews();
            return;
        }
        double sqrt = Math.sqrt(count);
        int sqrt_int = (int) sqrt;
        //根式是否是整式
        if (sqrt - sqrt_int == 0) {
            column = sqrt_int;
            first_row_num = column;
        } else {
            column = sqrt_int + 1;
        }
        //算出行数，以及第一行的view数量
        if (count % column == 0) {
            row = count / column;
            first_row_num = column;
        } else {
            row = count / column + 1;
            first_row_num = count % column;
        }
        // Clears the old children so the child count always equals count.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            addView(new ImageView(ctx));
        }
    }


    /**
     * 重新计算大小，然后布局 组员
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The guard skips layout when there are no children.
        if (count > 0 && row * column >= count) {
            // Only the left padding is read, and it is applied to both sides.
            parent_padding = getPaddingLeft();
            wSize = getWidth();
            hSize = getHeight();
            computePoint();
            if (count == 1) {
                // A single child takes about half the inner width and height, centred, so it may
                // not be square.
                int size = (wSize - parent_padding * 2 - childMargin) / 2;
                int size_h = (hSize - parent_padding * 2 - childMargin) / 2;
                int start = (wSize - size) / 2;
                int start_h = (hSize - size_h) / 2;
                getChildAt(0).layout(start, start_h, start + size, start_h + size_h);
            } else {
                for (int j = 0; j < count; j++) {
                    getChildAt(j).layout(startCoordinates.get(j).x, startCoordinates.get(j).y, startCoordinates.get(j).x + childWidth, startCoordinates.get(j).y + childHeight);
                }
            }
        }
    }

    /**
     * 计算viewgroup里面组员view的 start坐标
     */
    private void computePoint() {
        startCoordinates.clear();
        // For width 300, padding 10, margin 4 and 3 columns, each cell is (300-20-8)/3 = 90 pixels
        // wide.
        childWidth = (wSize - parent_padding * 2 - (column - 1) * childMargin) / column;
        childHeight = childWidth;
        // Splits the leftover height equally above and below the grid, which centres it
        // vertically.
        parent_padding_top_bottom = (hSize - childHeight * row - (row - 1) * childMargin) / 2;
        for (int m = 0; m < row; m++) {
            for (int n = 0; n < column; n++) {
                int y = parent_padding_top_bottom + m * childHeight + m * childMargin;
                int x;
                if (m == 0) {
                    // Stops the first row after first_row_num views. The list then holds
                    // first_row_num + (row-1)*column entries, which is exactly count.
                    if (n >= first_row_num) {
                        break;
                    }
                    // Centres the shorter first row horizontally using its own total width.
                    x = (wSize - childWidth * first_row_num - childMargin * (first_row_num - 1)) / 2
                            + n * childWidth + n * childMargin;
                } else {
                    // Rows after the first are full and start at the left padding.
                    x = parent_padding + n * childWidth + n * childMargin;
                }
                startCoordinates.add(new StartCoordinate(x, y));
            }
        }
    }


    /**
     * 存储组员的start坐标点
     */
    class StartCoordinate {
        int x;
        int y;

        public StartCoordinate(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
