// Stands in for the SmartRefreshLayout library (com.scwang.smartrefresh, not served by any registry):
// a pull-to-refresh layout around one content view. Pulling the content down past the header
// refreshes, pulling it up past the footer loads more; autoRefresh() refreshes from code.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * This stub pulls only through its own touch interception and has no nested scrolling, unlike the
 * library, which also acts as a nested scrolling parent and child.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** How long the header or footer keeps showing the outcome after a finish. */
    private static final int FINISH_DELAY = 300;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean enableLoadMoreSet;
    private boolean noMoreData;
    /** How far the content is moved: down (header shown) when positive, up (footer shown) when negative. */
    private int offset;
    private float downX;
    private float downY;
    private boolean dragging;
    private final Runnable settle = () -> {
        if (state == RefreshState.None) {
            moveTo(0);
        }
    };

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only the ViewGroup constructor, so none of the library's own srl
     * attributes, such as srlEnableLoadMore or srlPrimaryColor, is read here, unlike the library,
     * which applies them from XML.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density + 0.5f);
        footerHeight = (int) (50 * density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
        return this;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!enableLoadMoreSet) {
            enableLoadMore = listener != null;
        }
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMoreSet = true;
        enableLoadMore = enabled;
    }

    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh as a pull would; the refresh listener runs on the next turn of the main loop. */
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            header.onFinish(success);
            finish();
        }
    }

    public void finishRefreshWithNoMoreData() {
        finishRefresh(true);
        setNoMoreData(true);
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    public void finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            footer.onFinish(success);
            finish();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        finishLoadMore(true);
    }

    /** With no more data the footer says so and pulling up loads nothing. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.setNoMoreData(noMoreData);
    }

    private void startRefresh() {
        handler.removeCallbacks(settle);
        setState(RefreshState.Refreshing);
        moveTo(headerHeight);
        handler.post(() -> {
            if (state == RefreshState.Refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveTo(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void finish() {
        setState(RefreshState.None);
        handler.postDelayed(settle, FINISH_DELAY);
    }

    private void setState(RefreshState newState) {
        state = newState;
        header.onStateChanged(newState);
        footer.onStateChanged(newState);
    }

    /**
     * The offset jumps at once and a new layout pass places the views, so the header and footer
     * never slide in or back, unlike the library, which animates these moves.
     */
    private void moveTo(int newOffset) {
        if (offset != newOffset) {
            offset = newOffset;
            requestLayout();
        }
    }

    /**
     * Any child that is not the created header or footer counts as content, and the first such
     * child wins, so a header or footer view placed in XML is laid out as content here, unlike the
     * library, which recognizes such children as its header or footer.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) {
                return child;
            }
        }
        return null;
    }

    // ---- touch: pull down / pull up when the content can't scroll that way ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && state == RefreshState.None && Math.abs(dy) > touchSlop
                        && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    View content = content();
                    int direction = dy > 0 ? -1 : 1;
                    dragging = (dy > 0 || enableLoadMore) && !canScroll(content, direction,
                            ev.getX() - (content == null ? 0 : content.getLeft()),
                            ev.getY() - (content == null ? 0 : content.getTop()));
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean isPulling() {
        return state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh
                || state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad;
    }

    private void drag(float dy) {
        if (state != RefreshState.None && !isPulling()) {
            return;
        }
        handler.removeCallbacks(settle);
        int pulled = (int) (dy / 2);
        if (pulled > 0) {
            moveTo(pulled);
            setState(pulled >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (pulled < 0 && enableLoadMore) {
            moveTo(pulled);
            setState(-pulled >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    private void release() {
        dragging = false;
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad && !noMoreData) {
            startLoadMore();
        } else if (isPulling()) {
            setState(RefreshState.None);
            moveTo(0);
        }
    }

    /** Whether v, or a view of it under (x, y) in its own coordinates, can scroll in that direction. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- layout: header above the content, footer below it, all moved by offset ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int inner = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        header.getView().measure(inner, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footer.getView().measure(inner, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = b - t - getPaddingBottom() + offset;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        View headerView = header.getView();
        headerView.layout(left, top - headerHeight, left + headerView.getMeasuredWidth(), top);
        View footerView = footer.getView();
        footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerHeight);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
