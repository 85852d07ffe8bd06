/*
 * Reads the bundled region data and drives the real city picker. load parses the raw resource as
 * UTF-8 JSON into provinces. confirm builds a picker with initCityPicker, shows it, lets the main
 * looper run, clicks the submit button and returns the single AddressInfo reported. Nothing
 * scrolls a wheel, so confirm reports the first province, city and district of the list it is
 * given.
 */
package com.ixvera.base.pickercity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.base.R;
import com.ixvera.base.pickercity.bean.ProvinceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The address form's region picker: shipped codes nest, and confirming reports names with their codes. */
@RunWith(RobolectricTestRunner.class)
public class PickerUtilTest {

    private static List<ProvinceBean> load(Activity activity) throws Exception {
        // try-with-resources closes the reader and the raw stream.
        try (InputStreamReader in = new InputStreamReader(activity.getResources().openRawResource(R.raw.lib_province), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, new TypeToken<List<ProvinceBean>>() { }.getType());
        }
    }

    private static AddressInfo confirm(Activity activity, List<ProvinceBean> data) {
        List<AddressInfo> picked = new ArrayList<>();
        // picked::add collects each report so the count can be checked.
        OptionsPickerView picker = PickerUtil.getInstance().initCityPicker(activity, data, picked::add);
        picker.show();
        // Runs pending main-thread work so the shown picker's views exist before the click.
        shadowOf(Looper.getMainLooper()).idle();
        // The button is found by resource name, since its id is defined by the picker library
        // rather than by this module's R.
        picker.findViewById(activity.getResources().getIdentifier("btnSubmit", "id", activity.getPackageName())).performClick();
        assertEquals(1, picked.size());
        return picked.get(0);
    }

    @Test
    public void shippedCodesNestProvinceCityDistrict() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ProvinceBean> data = load(activity);
        assertEquals(31, data.size());
        for (ProvinceBean p : data) {
            // A province code is two digits followed by 0000, e.g. 440000.
            assertTrue(p.getId().matches("\\d{2}0000") && !p.getName().isEmpty());
            assertFalse(p.getCity().isEmpty());
            for (ProvinceBean.CityBean c : p.getCity()) {
                // A city code shares its province's first two digits and ends in 00, e.g. 440100
                // under 440000; the assertion message names the failing code.
                assertTrue(c.getId(), c.getId().startsWith(p.getId().substring(0, 2)) && c.getId().endsWith("00"));
                for (ProvinceBean.AreaBean a : c.getArea()) {
                    // A district code shares its city's first four digits, e.g. 440103 under
                    // 440100.
                    assertTrue(a.getId(), a.getId().startsWith(c.getId().substring(0, 4)) && !a.getName().isEmpty());
                }
            }
        }
    }

    @Test
    public void confirmReportsNamesAndCodesOfTheShownChoice() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ProvinceBean> data = load(activity);

        AddressInfo beijing = confirm(activity, data);
        assertEquals("北京市 110000 北京市 110100 东城区 110101", beijing.provinceName + " " + beijing.province_id + " "
                + beijing.cityName + " " + beijing.city_id + " " + beijing.districtName + " " + beijing.district_id);

        ProvinceBean guangdong = null;
        for (ProvinceBean p : data) {
            if ("440000".equals(p.getId())) {
                guangdong = p;
            }
        }
        // A one-province list makes that province's first city and district the reported defaults.
        AddressInfo guangzhou = confirm(activity, Collections.singletonList(guangdong));
        assertEquals("广东省 440000 广州市 440100 荔湾区 440103", guangzhou.provinceName + " " + guangzhou.province_id + " "
                + guangzhou.cityName + " " + guangzhou.city_id + " " + guangzhou.districtName + " " + guangzhou.district_id);
    }
}
