/*
 * A Web3 response whose string result is converted by HexHelper into a BigInteger filter ID.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class FilterIdResponse extends Web3Response<String> {

  public BigInteger getFilterId() {
    return HexHelper.toBigInteger(getResult());
  }
}
