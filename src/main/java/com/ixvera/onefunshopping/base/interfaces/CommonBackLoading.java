/*
 * Result callback like CommonBack, also passing a refresh flag and an extra object to both success
 * and error.
 */
package com.ixvera.onefunshopping.base.interfaces;

public interface CommonBackLoading<T> {
    void getSucc(T t, boolean isRefresh, Object object);

    void getError(int code, String msg, boolean isRefresh, Object object);
}
