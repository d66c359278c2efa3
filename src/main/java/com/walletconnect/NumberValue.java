/*
 * Abstract NumberValueBase subtype whose only constructor forwards the given Number unchanged.
 */
package com.walletconnect;

public abstract class NumberValue<T> extends NumberValueBase<T> {
    public NumberValue(Number number) {
        super(number);
    }
}
