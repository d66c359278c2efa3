/*
 * Callback interface with a single no-argument method that signals completion.
 */
package com.walletconnect;

public interface CompletionListener {
    void onCompleted();
}
