/*
 * Whenever the selected token list changes, logs it and starts a balance lookup for those tokens
 * at the fragment's wallet address, passing an empty string as the third argument. Results are
 * observed on the view lifecycle and routed to WalletBalanceLog.onResult, and each emission
 * registers one more observer on a newly returned LiveData.
 */
package com.ixmerex.wallet.wallet;

import com.walletconnect.AppLogger;
import com.walletconnect.bd2;
import com.walletconnect.gf1;
import com.walletconnect.w35;

import java.util.List;

public final class SelectedTokensObserver extends bd2 implements gf1 {
    
    private final WalletFragment walletFragment;
    
    public SelectedTokensObserver(WalletFragment walletFragment) {
        super(1);
        this.walletFragment = walletFragment;
    }
    
    @Override
    public final Object invoke(Object selectedTokens) {
        List tokens = (List) selectedTokens;
        AppLogger.a.a("getSelectedTokens " + tokens);
        walletFragment.getViewModel().getTokenBalances(tokens, walletFragment.getWalletAddress(), "").observe(walletFragment.getViewLifecycleOwner(), new FunctionObserver(WalletBalanceLog.onResult));
        return w35.a;
    }
}
