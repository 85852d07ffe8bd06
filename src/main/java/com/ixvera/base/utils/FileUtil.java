package com.ixvera.base.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Size in bytes of a file path or a content:// uri (what the picture selector returns on
     * Android 10+); 0 when it cannot be read.
     */
    public long getFileSizeL(Context context, String path) {
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        if (path.startsWith("content://")) {
            try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
                return fd == null ? 0 : Math.max(fd.getLength(), 0);
            } catch (Exception e) {
                return 0;
            }
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }
}
