/*
 * Declares resolving an Address into a Resolution.
 */
package com.walletconnect;

public interface Resolver {
    Resolution resolve(Address address);
}
