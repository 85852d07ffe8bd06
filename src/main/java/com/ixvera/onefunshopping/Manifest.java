/*
 * Declares the app's custom permission names as string constants for use in code.
 */
package com.ixvera.onefunshopping;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixvera.onefunshopping.permission.JPUSH_MESSAGE";
    public static final String bridge = "com.ixvera.onefunshopping.andpermission.bridge";
  }
}
