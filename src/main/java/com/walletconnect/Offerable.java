/*
 * Declares a single offer action that takes no arguments and returns nothing.
 */
package com.walletconnect;

public interface Offerable {
    void offer();
}
