/*
 * A function that returns its argument cast to CastValue; any other type throws
 * ClassCastException, and null passes through as null.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;

public final class ValueCastFunction implements Function1 {

  @Override
  public final Object invoke(Object value) {
    return (CastValue) value;
  }
}
