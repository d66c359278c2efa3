/*
 * Two volatile fields, each visible across threads; they are not updated together.
 */
package com.walletconnect;

public class VolatileHolder {

  public volatile boolean initialized;
  public volatile HeldValue value;
}
