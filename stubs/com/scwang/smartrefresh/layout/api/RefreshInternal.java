// Stands in for the SmartRefreshLayout library (com.scwang.smartrefresh, not served by any registry):
// what a header or footer shows for the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    /** Background colour, then text colour. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState state);

    /** The refresh or load ended, with this outcome. */
    void onFinish(boolean success);
}
