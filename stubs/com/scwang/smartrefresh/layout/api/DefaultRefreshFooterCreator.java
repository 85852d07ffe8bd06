// Stands in for the SmartRefreshLayout library (com.scwang.smartrefresh, not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
