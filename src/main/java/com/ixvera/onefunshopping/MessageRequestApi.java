/*
 * Holds relative message endpoint paths as constants, with no state and no calls.
 */
package com.ixvera.onefunshopping;

import com.ixvera.onefunshopping.base.app.BaseRequestApi;

public class MessageRequestApi extends BaseRequestApi {
    //详情
    public static final String URL_NOTICE_DETAIL = "/api/v1/5cc56966e9287";
    //消息列表
    public static final String URL_MINE_MESSAGE_List = "/api/v1/5d67ac9454d53";
    //清除确认信息
    public static final String URL_MINE_MESSAGE = "/api/v1/5cc56966e9287";


}
