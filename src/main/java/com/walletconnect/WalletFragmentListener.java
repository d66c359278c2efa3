/*
 * Callback interface whose single method receives a WalletFragment.
 */
package com.walletconnect;

import com.ixmerex.wallet.wallet.WalletFragment;

public interface WalletFragmentListener {
    void onFragmentReady(WalletFragment wallets);
}
