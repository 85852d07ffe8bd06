/*
 * Serializable holder for app update fields: name, size, type, url, readme, version strings, an
 * iOS download value and the is_force int.
 */
package com.ixvera.onefunshopping.settings.util.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    public String app_name;
    public String app_size;
    public String app_type;
    public String url;
    public String readme;
    public String version;
    public String version_name;
    public String app_ios_download;
    public int is_force;
}
