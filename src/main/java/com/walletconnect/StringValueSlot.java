/*
 * A Web3Response whose result value is a String, adding no members of its own.
 */
package com.walletconnect;

public final class StringValueSlot extends Web3Response<String> {
}
