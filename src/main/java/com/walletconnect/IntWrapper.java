/*
 * Mutable, serializable holder for one int; toString prints only the number.
 */
package com.walletconnect;

import java.io.Serializable;

public final class IntWrapper implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
