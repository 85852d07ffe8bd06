package com.ixvera.onefunshopping.address.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.base.R;
import com.ixvera.base.pickercity.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 省市区数据: the province → city → district tree shipped in res/raw/lib_province.json, parsed once
 * and kept for the region picker.
 */
public class CityUtil {

    private static final CityUtil INSTANCE = new CityUtil();

    private List<ProvinceBean> cityList;

    public static CityUtil getInstance() {
        return INSTANCE;
    }

    /** The tree, or null until getCityData has read it. */
    public List<ProvinceBean> getCityList() {
        return cityList;
    }

    /** Reads the tree (it stays null when the file can't be read). */
    public void getCityData(Context context) {
        try (Reader in = new InputStreamReader(context.getResources().openRawResource(R.raw.lib_province), StandardCharsets.UTF_8)) {
            cityList = new Gson().fromJson(in, new TypeToken<List<ProvinceBean>>() { }.getType());
        } catch (IOException e) {
            cityList = null;
        }
    }
}
