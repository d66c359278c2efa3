/*
 * A typed Web3 response whose string result is the compiled source code.
 */
package com.walletconnect;

public final class CompiledSourceResponse extends Web3Response<String> {
    public String getCompiledSourceCode() {
        return getResult();
    }
}
