/*
 * RPC response whose Boolean result is unboxed, so a null result throws.
 */
package com.walletconnect;

public final class SolutionValidResult extends RpcResponse<Boolean> {
    public boolean solutionValid() {
        return getResult().booleanValue();
    }
}
