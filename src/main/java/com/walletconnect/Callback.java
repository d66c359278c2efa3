/*
 * Contract for a single callback that takes no arguments and returns nothing.
 */
package com.walletconnect;

public interface Callback {
    void invoke();
}
