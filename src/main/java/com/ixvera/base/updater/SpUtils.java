package com.ixvera.base.updater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Start-up flags (e.g. "isStart": the guide has been seen), in their own preferences file.
 */
public class SpUtils {

    private static final String FILE_NAME = "updater_config";
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light handle on the preferences of this context's application (nothing is cached, so a
     * new Application, e.g. in each test, sees its own file).
     */
    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
