/*
 * Single-method callback that receives a SelectWalletFragment dialog as its argument.
 */
package com.walletconnect;

import com.ixmerex.wallet.menu.SelectWalletFragment;

public interface SelectWalletListener {
    void onWalletSelected(SelectWalletFragment dialog);
}
