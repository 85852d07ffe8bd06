// Stands in for the Banner library 1.4 (com.youth.banner, not served by any registry):
// makes the view of one page and puts one image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
