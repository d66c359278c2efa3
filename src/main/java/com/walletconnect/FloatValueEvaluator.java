package com.walletconnect;

public interface FloatValueEvaluator<V> {
  /**
   * Produces a V for the given progress. Failures reading frames surface as the checked
   * ReadException.
   */
  V evaluate(ValueReader frames, float relativeProgress) throws ReadException;
}
