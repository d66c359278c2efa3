/*
 * Abstract base for writers that encode a value into an EncodingTarget.
 */
package com.walletconnect;

public abstract class Encoder<T> {
    public abstract void encode(Object value, EncodingTarget target);
}
