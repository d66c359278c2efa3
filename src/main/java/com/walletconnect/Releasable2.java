/*
 * Declares a single no-argument close method for implementers.
 */
package com.walletconnect;

public interface Releasable2 {

    public void close();
    
}
