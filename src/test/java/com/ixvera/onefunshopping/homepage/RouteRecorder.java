package com.ixvera.onefunshopping.homepage;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Records every ARouter navigation (path and extras) before ARouter resolves it, so a test sees
 * where a click leads whether or not the target screen is in the build yet. Registered into
 * ARouter's route tables as the PretreatmentService provider; it lets every navigation go on.
 */
public class RouteRecorder implements PretreatmentService {
    private static final String PATH = "/test/route_recorder";

    public static final List<Postcard> postcards = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static void install() throws ReflectiveOperationException {
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, RouteRecorder.class, PATH, "test", null, -1, Integer.MIN_VALUE);
        ((Map<String, RouteMeta>) table(warehouse, "providersIndex")).put(PretreatmentService.class.getName(), meta);
        ((Map<String, RouteMeta>) table(warehouse, "routes")).put(PATH, meta);
        postcards.clear();
    }

    /** The last navigation to a path, or null. */
    public static Postcard last(String path) {
        for (int i = postcards.size() - 1; i >= 0; i--) {
            if (path.equals(postcards.get(i).getPath())) return postcards.get(i);
        }
        return null;
    }

    private static Object table(Class<?> warehouse, String name) throws ReflectiveOperationException {
        Field field = warehouse.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        postcards.add(postcard);
        return true;
    }

    @Override
    public void init(Context context) {
    }
}
