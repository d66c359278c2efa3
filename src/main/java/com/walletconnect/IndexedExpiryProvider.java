/*
 * Supplies a long expiry value for a given integer index.
 */
package com.walletconnect;

public interface IndexedExpiryProvider {
    long expiryAt(int i);
}
