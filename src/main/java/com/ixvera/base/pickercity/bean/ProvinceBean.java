/*
 * Read-only tree of provinces, their cities and each city's districts: the fields have getters and
 * no setters. Each level's toString returns its name, so a picker that labels entries by toString
 * shows names. Any child list may be null when the source has no such key.
 */
package com.ixvera.base.pickercity.bean;

import java.util.List;

/**
 * 省（→ 市 → 区县）, as stored in res/raw/lib_province.json:
 * [{"id":"110000","name":"北京市","city":[{"id":"110100","name":"北京市","area":[{"id":"110101","name":"东城区"}]}]}].
 * ids are the GB/T 2260 administrative codes.
 */
public class ProvinceBean {

    private String id;
    private String name;
    /**
     * PickerUtil treats a null list here as "no cities".
     */
    private List<CityBean> city;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * A null name makes the label null.
     */
    @Override
    public String toString() {
        return name;
    }

    public static class CityBean {
        private String id;
        private String name;
        private List<AreaBean> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class AreaBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
