package com.walletconnect;

/**
 * A function that takes no arguments.
 */
public interface Function0<R> extends kotlin.Function<R> {
  /* Invokes this function. */
  R invoke();
}
