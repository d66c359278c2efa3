/*
 * Callback contract that hands an approve-connection fragment to its implementer.
 */
package com.walletconnect;

import com.ixmerex.wallet.walletconnect.ApproveWalletConnectFragment;

public interface ApproveWalletListener {
    void onApprove(ApproveWalletConnectFragment walletConnectFragment);
}
