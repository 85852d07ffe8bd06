/*
 * Serializable address tag with server fields plus a local isSelected flag used by the tag list
 * adapter.
 */
package com.ixvera.onefunshopping.address.bean;

import java.io.Serializable;

public class AddressTagBean implements Serializable {

    public String id;
    public String user_id;
    public String name;
    public int is_public;
    public String create_time;

    //是否选中
    public boolean isSelected;
}
