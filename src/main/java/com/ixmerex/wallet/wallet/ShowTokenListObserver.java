/*
 * Handles the result of loading all wallet tokens for the token sheet. Only a success state is
 * acted on, so loading and error states pass through with no effect. On success the token list is
 * logged, chain info is requested for the sheet's address with an empty first argument, and that
 * result goes to a ChainTokensHandler together with the token list.
 */
package com.ixmerex.wallet.wallet;

import androidx.lifecycle.LiveData;

import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;
import com.walletconnect.AppLogger;
import com.walletconnect.Result;
import com.walletconnect.bd2;
import com.walletconnect.gf1;
import com.walletconnect.w35;

import java.util.List;

public final class ShowTokenListObserver extends bd2 implements gf1 {
    
    private final ShowTokenBottomSheet tokenSheet;
    
    public ShowTokenListObserver(ShowTokenBottomSheet tokenSheet) {
        super(1);
        this.tokenSheet = tokenSheet;
    }
    
    @Override
    public final Object invoke(Object state) {
        if (state instanceof Result.Success) {
            List tokens = (List) ((Result.Success) state).data;
            AppLogger.a.a("allWalletTokens " + tokens.size() + " " + tokens);
            WalletViewModel viewModel = tokenSheet.getViewModel();
            LiveData chainInfo = viewModel.getChainInfo("", tokenSheet.address);
            chainInfo.observe(tokenSheet.getViewLifecycleOwner(), new FunctionObserver(new ChainTokensHandler(tokenSheet, tokens)));
        }
        return w35.a;
    }
}
