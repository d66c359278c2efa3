/*
 * Callback contract with one method, onShutdown, which takes no arguments and returns nothing.
 */
package com.walletconnect;

public interface ShutdownListener {
    public void onShutdown();
}
