/*
 * Web3 response whose string result is converted to a BigInteger count through HexHelper.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class TransactionCountResponse extends Web3Response<String> {
  public BigInteger getTransactionCount() {
    return HexHelper.toBigInteger(getResult());
  }
}
