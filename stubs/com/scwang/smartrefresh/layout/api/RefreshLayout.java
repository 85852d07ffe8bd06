// Stands in for the SmartRefreshLayout library (com.scwang.smartrefresh, not served by any registry):
// the layout as its listeners and creators see it.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

public interface RefreshLayout {
    /** Background colour of header and footer, then their text colour, as colour resources. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
