// Stands in for the Banner library 1.4 (com.youth.banner, not served by any registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A page was tapped; position is the index into the images given. */
    void OnBannerClick(int position);
}
