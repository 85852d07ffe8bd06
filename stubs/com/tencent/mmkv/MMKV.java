// Stand-in for MMKV (com.tencent.mmkv), whose native library is Android-only. The app only calls
// initialize: it sets up the store's root directory under the app's files and returns its path.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
