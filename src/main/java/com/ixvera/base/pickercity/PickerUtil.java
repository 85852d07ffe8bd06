/*
 * Turns the province tree into the three parallel column lists an options picker needs and maps
 * the picked indices back to names and codes. For province i, cities.get(i) holds its cities and
 * areas.get(i).get(j) holds the districts of its city j, in the same order as the tree, so the
 * indices the picker reports select the same entries again. The confirm callback reads from the
 * provinces list rather than from the built columns, and every child list goes through list() so a
 * null list acts as empty.
 */
package com.ixvera.base.pickercity;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixvera.base.pickercity.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择器
 */
public class PickerUtil {

    private static final PickerUtil INSTANCE = new PickerUtil();

    public static PickerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A three-column picker (province, city, district) over the given tree; confirming hands the
     * names and codes of the chosen entries to the listener (district "" for a city without
     * districts). The picker is returned unshown.
     */
    public OptionsPickerView initCityPicker(Activity activity, List<ProvinceBean> provinces, OnCityClickListener listener) {
        List<List<Object>> cities = new ArrayList<>();
        List<List<List<Object>>> areas = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            List<Object> cityColumn = new ArrayList<>();
            List<List<Object>> areaColumns = new ArrayList<>();
            // A null city list still adds an empty column for this province, which keeps later
            // provinces at their own index.
            for (ProvinceBean.CityBean city : list(province.getCity())) {
                cityColumn.add(city);
                // The copy turns a List of AreaBean into a List of Object, which the picker's
                // column type needs; generics do not convert.
                areaColumns.add(new ArrayList<>(list(city.getArea())));
            }
            cities.add(cityColumn);
            areas.add(areaColumns);
        }
        OptionsPickerView<Object> picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // An index past the end ends the callback without notifying; a null listener means
            // there is nothing to tell.
            if (options1 >= provinces.size() || listener == null) {
                return;
            }
            ProvinceBean province = provinces.get(options1);
            AddressInfo info = new AddressInfo();
            info.provinceName = province.getName();
            info.province_id = province.getId();
            List<ProvinceBean.CityBean> cityList = list(province.getCity());
            // A province without cities, or an index past its list, gives a null city, so both
            // city fields and the district fields become "".
            ProvinceBean.CityBean city = options2 < cityList.size() ? cityList.get(options2) : null;
            info.cityName = city == null ? "" : city.getName();
            info.city_id = city == null ? "" : city.getId();
            List<ProvinceBean.AreaBean> areaList = city == null ? new ArrayList<>() : list(city.getArea());
            ProvinceBean.AreaBean area = options3 < areaList.size() ? areaList.get(options3) : null;
            info.districtName = area == null ? "" : area.getName();
            info.district_id = area == null ? "" : area.getId();
            listener.onCityClick(info);
        }).build();
        // The picker labels each entry with its toString, which for these beans is the name.
        picker.setPicker(new ArrayList<>(provinces), cities, areas);
        return picker;
    }

    /**
     * A non-null list is returned itself, not copied.
     */
    private static <T> List<T> list(List<T> items) {
        return items == null ? new ArrayList<>() : items;
    }

    public interface OnCityClickListener {
        void onCityClick(AddressInfo addressInfo);
    }
}
