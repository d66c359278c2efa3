/*
 * A callback that receives a string key together with a boolean value.
 */
package com.walletconnect;

public interface StatusListener {
    void notifyChanged(String key, boolean value);
}
