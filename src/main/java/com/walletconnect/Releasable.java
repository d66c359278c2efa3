/*
 * Declares a single release method that takes no arguments and returns nothing.
 */
package com.walletconnect;

public interface Releasable {
    void release();
}
