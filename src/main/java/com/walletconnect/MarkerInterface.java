/*
 * Declares no methods; implementing it adds only this type.
 */
package com.walletconnect;

public interface MarkerInterface {
}
