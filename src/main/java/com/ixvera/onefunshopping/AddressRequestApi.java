/*
 * Holds relative API paths for the address calls named by the constants. Each path is a version
 * segment plus an opaque identifier, with no host.
 */
package com.ixvera.onefunshopping;

import com.ixvera.onefunshopping.base.app.BaseRequestApi;

public class AddressRequestApi extends BaseRequestApi {


    /**
     * Each constant carries its own /api/v1 or /api/v2 prefix. A new endpoint must therefore
     * include the right version segment itself.
     */
    public static final String URL_ADDRESS_DEFAULT  = "/api/v1/5ff5902086b3a";
     //地址详情
    public static final String URL_ADDRESS_DETAIL =  "/api/v1/5cadc769e4f16";
//    地址列表
    public static final String URL_ADDRESS_LIST =  "/api/v1/5cadcdd909c17";
    // 编辑 修改
    public static final String URL_EDIT_ADDRESS =  "/api/v1/5cadcf462e1ad";
    // 添加地址
    public static final String URL_ADD_ADDRESS =  "/api/v1/5cadb304426d8";
    // 删除地址
    public static final String URL_DELETE_ADDRESS =  "/api/v1/5cadd0d3a0c93";
    // 行政区域
    public static final String URL_CITY_DATA =  "/api/v2/5e7d9c77cc5ff";
    /**
     * 地址标签
     */
    public static final String URL_ADDRESS_TAG = "/api/v1/5ff6859e3c4fd";
    // 添加地址标签
    public static final String URL_ADDRESS_ADD_TAG =  "/api/v2/60f63b81ea51d";
}
