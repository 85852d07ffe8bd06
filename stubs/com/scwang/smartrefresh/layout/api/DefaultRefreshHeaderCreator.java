// Stands in for the SmartRefreshLayout library (com.scwang.smartrefresh, not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
