/*
 * Typed RPC response whose string result holds the chain id, which getChainId converts to a
 * BigInteger through HexHelper.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class ChainIdResponse extends RpcResponse<String> {

    public ChainIdResponse() {
    }

    public BigInteger getChainId() {
        return HexHelper.toBigInteger(getResult());
    }
}
