package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 工具类。put/get keep the type of the value (String, Boolean, Integer, Long,
 * Float); saveObject/readObject store an object as JSON.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    private static final SPUtils INSTANCE = new SPUtils();
    private final Gson gson = new Gson();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under its own type; a null value removes the key, so get then returns
     * the default.
     */
    public void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Reads the value with the type of defaultObject; a missing key gives defaultObject.
     */
    public Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains(key)) {
            return defaultObject;
        }
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 保存对象（JSON）；null removes it.
     */
    public void saveObject(Context context, String key, Object object) {
        put(context, key, object == null ? null : gson.toJson(object));
    }

    /**
     * 读取对象；null when nothing is stored under key.
     */
    public <T> T readObject(Context context, String key, Class<T> clazz) {
        String json = prefs(context).getString(key, null);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    public void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
