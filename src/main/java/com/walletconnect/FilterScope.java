/*
 * Declares only a nested marker interface and has no methods of its own.
 */
package com.walletconnect;

public interface FilterScope
{
    interface Marker {}
}
