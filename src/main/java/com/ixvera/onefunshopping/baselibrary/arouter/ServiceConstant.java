/*
 * Constant holder whose private constructor blocks instantiation. It declares no members.
 */
package com.ixvera.onefunshopping.baselibrary.arouter;

public class ServiceConstant {

    private ServiceConstant() {

    }
}
