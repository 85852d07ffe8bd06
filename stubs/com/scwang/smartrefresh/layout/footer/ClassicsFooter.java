// Stands in for the SmartRefreshLayout library (com.scwang.smartrefresh, not served by any registry):
// the classic load-more footer, a line of text telling the pull and load state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView implements RefreshFooter {
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        show("上拉加载", false);
    }

    /** Size of the spinner in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        setDrawableSizePx(dp(size));
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        show(noMoreData ? "没有更多了" : "上拉加载", false);
    }

    @Override
    public void onStateChanged(RefreshState state) {
        if (noMoreData) {
            return;
        }
        switch (state) {
            case ReleaseToLoad:
                show("松开加载", false);
                break;
            case Loading:
                show("正在加载…", true);
                break;
            case PullUpToLoad:
                show("上拉加载", false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish(boolean success) {
        if (!noMoreData) {
            show(success ? "加载完成" : "加载失败", false);
        }
    }
}
