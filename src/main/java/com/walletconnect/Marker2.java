/*
 * Empty interface that declares no methods for implementers.
 */
package com.walletconnect;

public interface Marker2 {
}
