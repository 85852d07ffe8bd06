/*
 * Reply to a code request. Its optional data carries a code string.
 */
package com.ixvera.onefunshopping.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse {
    public CodeData data;

    /**
     * A non-static inner class, so each instance is tied to its CodeResponse.
     */
    public class CodeData implements Serializable{
         public String code;
    }
}
