/*
 * Generic server reply envelope with status code, message, time, typed data and an untyped user
 * field; isSucc treats only code 1 as success.
 */
package com.ixvera.onefunshopping.base.http;

import java.io.Serializable;

public class MyBaseResponse<T> implements Serializable {

    public int code;
    public String msg;
    public String time;

    public T data;

    public Object user;

    public boolean isSucc(){
        return code == 1;
    }
}
