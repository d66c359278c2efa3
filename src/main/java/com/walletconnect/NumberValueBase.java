package com.walletconnect;

/** Supertype of NumberValue: holds the number it is built with. */
public abstract class NumberValueBase<T> {
    /**
     * Set once when built; the type parameter T places no constraint on it.
     */
    public final Number number;

    public NumberValueBase(Number number) {
        this.number = number;
    }
}
