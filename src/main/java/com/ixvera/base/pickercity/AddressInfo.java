package com.ixvera.base.pickercity;

/**
 * 城市选择结果：names and administrative codes of the picked province, city and district
 * (district "" when the city has no district list).
 */
public class AddressInfo {
    public String provinceName;
    public String province_id;
    public String cityName;
    public String city_id;
    public String districtName;
    public String district_id;
}
