/*
 * Marker interface extending BaseContract, with no members of its own.
 */
package com.walletconnect;

public interface ServiceContract extends BaseContract {
}
