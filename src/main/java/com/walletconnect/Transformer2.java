package com.walletconnect;

/* A Transform takes a type {@code I} and returns a type {@code O}.  */
public interface Transformer2<I, O> {
  /**
   * Maps one input to one output.
   */
  O apply(I input);
}
