/*
 * Result callback: getSucc receives the typed value, and getError receives a numeric code and a
 * message.
 */
package com.ixvera.onefunshopping.base.interfaces;

public interface CommonBack<T> {
    void getSucc(T t);

    void getError(int code,String msg);
}
