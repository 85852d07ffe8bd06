/*
 * Builds request headers from the logged-in account. getHeaders returns a fresh map to the caller,
 * while setHeaders hands a fresh map to the NetSetting singleton. Both add user-token only when a
 * user exists and its token is non-empty; otherwise the map is empty.
 */
package com.ixvera.onefunshopping.base.utils;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.onefunshopping.base.bean.UserInfo;
import com.ixvera.onefunshopping.base.manager.AccountManger;

import java.util.HashMap;

public class CommonConfig {


    public static HashMap getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The map is new, so clear has nothing to remove.
        hashMap.clear();
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        if (userInfo != null) {
            if (!StringUtils.isEmpty(userInfo.user_token)) {
                hashMap.put("user-token", userInfo.user_token);
            }
        }


        return hashMap;
    }

    public static void setHeaders() {
        final HashMap<String, Object> headers = new HashMap<>();
        headers.clear();
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        if (userInfo != null) {
            if (!StringUtils.isEmpty(userInfo.user_token)) {
                headers.put("user-token", userInfo.user_token);
            }
        }

        // The token is read at call time. If the account or token changes afterwards, this method
        // has to run again for the new value to be handed over.
        NetSetting.getInstance().setHeaders(headers);
    }


}
