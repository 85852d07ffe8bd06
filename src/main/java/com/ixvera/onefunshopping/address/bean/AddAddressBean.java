/*
 * A mutable holder for the address form fields, set through plain getters and setters, with the
 * three region codes as public fields.
 */
package com.ixvera.onefunshopping.address.bean;

/**
 * The address form as sent to add or edit: is_default "1"/"0", sex 1 man / 0 woman; provinceId,
 * cityId and areaId are the picked region codes.
 */
public class AddAddressBean {

    private String address_id;
    private String name;
    /**
     * sex is an int while is_default is a String, so the two flags are set differently: setSex(1)
     * but setIs_default("1").
     */
    private int sex;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private String labelName;
    private String is_default;

    /**
     * Public and without accessors, unlike the fields above, so callers read and write these
     * directly.
     */
    public String provinceId;
    public String cityId;
    public String areaId;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
