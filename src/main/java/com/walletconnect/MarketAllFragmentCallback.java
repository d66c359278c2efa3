/*
 * Declares one callback that is handed a MarketAllFragment instance.
 */
package com.walletconnect;

import com.ixmerex.wallet.market.MarketAllFragment;

public interface MarketAllFragmentCallback {
  void onFragmentReady(MarketAllFragment fragment);
}
