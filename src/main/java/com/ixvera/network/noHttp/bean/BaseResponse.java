package com.ixvera.network.noHttp.bean;

import java.io.Serializable;

/**
 * The reply envelope's code and msg (code 1 = success). Subclasses declare their own data field.
 */
public class BaseResponse implements Serializable {
    public int code;
    public String msg;
}
