/*
 * Holds one binding field id, _all, whose value is zero.
 */
package com.dorlavia.camscanner;

public class BR {
  public static final int _all = 0;
}
