/*
 * Declares the name of the JPUSH_MESSAGE custom permission as a string constant.
 */
package com.cydarel.house;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.cydarel.house.permission.JPUSH_MESSAGE";
  }
}
