/*
 * Contract with one no-argument reset() method; each implementer defines what it does.
 */
package com.walletconnect;

public interface Resettable2 {
    public void reset();
}
