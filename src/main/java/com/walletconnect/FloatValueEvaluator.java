/*
 * A callback that reads a value of type V from a JSON reader for a given relative progress, and
 * may throw IOException.
 */
package com.walletconnect;

public interface FloatValueEvaluator<V> {
  V evaluate(com.airbnb.lottie.parser.moshi.JsonReader frames, float relativeProgress) throws java.io.IOException;
}
