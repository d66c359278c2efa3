/*
 * A typed Web3 response whose string result is the signature.
 */
package com.walletconnect;

public final class SignatureResponse extends Web3Response<String> {
    public String getSignature() {
        return getResult();
    }
}
