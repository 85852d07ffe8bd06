/*
 * A delivery address record, Serializable so it can travel in an Intent or Bundle as one object.
 * It holds the receiver's name and mobile, the region as names plus matching ids, and the street
 * line.
 */
package com.ixvera.onefunshopping.base.bean;

import java.io.Serializable;

/**
 * A delivery address. is_default "1" marks the default address; sex 1 = man.
 */
public class AddressListBean implements Serializable {
    private int address_id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Kept as a String, so the default check is a text comparison with "1"; a missing value stays
     * null, not false.
     */
    private String is_default;
    /**
     * These fields are public with no accessors, so they are read and written directly; the region
     * ids are Strings like the names beside them.
     */
    public String label_name;
    public int sex;
    public String province_id;
    public String city_id;
    public String district_id;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
