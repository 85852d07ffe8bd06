/*
 * Holds two relative request paths used by sorting requests. URL_ABOUT_US repeats the value found
 * in the other request-path classes.
 */
package com.ixvera.onefunshopping;

import com.ixvera.onefunshopping.base.app.BaseRequestApi;

public class SortRequestApi extends BaseRequestApi {

    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = "/api/v1/60d9aaf19f356";
    public static final String URL_SORT = "/api/v1/5da6e49d7373a";

}
