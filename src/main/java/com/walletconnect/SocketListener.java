/*
 * Marks a socket listener as a WalletComponent without adding any members.
 */
package com.walletconnect;

public interface SocketListener extends WalletComponent {
}
