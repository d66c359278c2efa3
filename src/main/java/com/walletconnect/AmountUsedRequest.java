/*
 * RPC response whose string result is decoded into a BigInteger quantity.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class AmountUsedRequest extends RpcResponse<String> {
    public BigInteger getAmountUsed() {
        return NumericUtil.decodeQuantity(getResult());
    }
}
