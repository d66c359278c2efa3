/*
 * Callback contract that hands a wallet detail fragment to its implementer.
 */
package com.walletconnect;

import com.ixmerex.wallet.wallet.WalletDetailFragment;

public interface WalletDetailListener {
    void onWalletDetail(WalletDetailFragment fragment);
}
