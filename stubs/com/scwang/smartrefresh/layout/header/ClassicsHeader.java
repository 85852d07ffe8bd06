// Stands in for the SmartRefreshLayout library (com.scwang.smartrefresh, not served by any registry):
// the classic refresh header, a line of text telling the pull and refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsHeader extends ClassicsView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        show("下拉刷新", false);
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                show("松开刷新", false);
                break;
            case Refreshing:
                show("正在刷新…", true);
                break;
            case PullDownToRefresh:
                show("下拉刷新", false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish(boolean success) {
        show(success ? "刷新完成" : "刷新失败", false);
    }
}
