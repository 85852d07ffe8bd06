/*
 * Single no-argument callback, run for example when a one-button prompt is confirmed.
 */
package com.ixvera.onefunshopping.base.interfaces;

public interface IOneBtnClickCallBack {
    void callBack();
}
