/*
 * Static clipboard helper that puts plain text on the system clipboard and shows a "copy
 * succeeded" toast. The private constructor throws, so the class cannot be instantiated even by
 * reflection.
 */
package com.ixvera.onefunshopping.baselibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;

public class ClipUtils {
    private ClipUtils() {
        throw new UnsupportedOperationException("can't create instance");
    }



    /**
     * 复制字符串到剪贴板
     *
     * @param context    上下文
     * @param clipString 复制的字符串
     */
    public static void copyText(Context context, String clipString) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Text is copied even when it is blank. A null clipString reaches the trim call below and
        // throws.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, clipString));
        // Whitespace-only text is still copied but produces no toast.
        if (!TextUtils.isEmpty(clipString.trim())) {
            //复制成功提示
            ToastUtils.show(context.getApplicationContext(), "复制成功");
        }
    }



}
