/*
 * Holds data-binding variable ids; the only entry, _all, is 0.
 */
package com.cydarel.house;

public class BR {
  public static final int _all = 0;
}
