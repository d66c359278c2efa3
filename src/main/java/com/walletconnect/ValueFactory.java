/*
 * Generic factory that builds a Value subtype from a ValueSource.
 */
package com.walletconnect;

public interface ValueFactory<T extends Value> {
    T create(ValueSource valueSource);
}
