/*
 * Web3j response whose String result getStoredValue returns unchanged.
 */
package com.walletconnect;

public final class StringStoredValue extends org.web3j.protocol.core.Response<String> {
    public String getStoredValue() {
        return getResult();
    }
}
