/*
 * Handles a token list for the receive sheet. It logs the list's size and contents, then fetches
 * the wallet's supported tokens through the repository behind the sheet's WalletViewModel and
 * observes them as LiveData. The observer is tied to the sheet's view lifecycle and wraps a
 * SupportedTokensCallback built from the sheet and the received tokens.
 */
package com.walletconnect;

import androidx.lifecycle.LiveData;

import com.ixmerex.domain.model.Wallet;
import com.ixmerex.wallet.wallet.ReceiveTokenBottomSheet;
import com.ixmerex.wallet.wallet.ReceiveTokenBottomSheet$ObserverWrapper;
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ReceiveTokenCallback extends FunctionBase implements UnaryFunction {
    public final ReceiveTokenBottomSheet sheet;
    public final Wallet wallet;

    public ReceiveTokenCallback(ReceiveTokenBottomSheet receiveTokenBottomSheet, Wallet wallet) {
        super(1);
        this.sheet = receiveTokenBottomSheet;
        this.wallet = wallet;
    }

    @Override // com.walletconnect.UnaryFunction
    public final Object invoke(Object o) {
        List list = (List) o;
        AppLogger.AppLogSink appLogSink = AppLogger.sink;
        appLogSink.log("token is " + list.size());
        appLogSink.log("token is " + list);
        // The list must be an ArrayList, otherwise this cast throws.
        ArrayList tokens = (ArrayList) list;
        int i = ReceiveTokenBottomSheet.CLASS_FLAGS;
        // Each invocation registers a new observer on a newly converted LiveData.
        WalletViewModel viewModel = (WalletViewModel) this.sheet.viewModelLazy.getValue();
        SupportedTokensUseCase useCase = viewModel.tokensUseCase;
        LiveData h = CommonUtils.toLiveData(((WalletRepository) useCase.repository).getSupportedTokens(this.wallet));
        ViewLifecycleOwner viewLifecycleOwner = this.sheet.getViewLifecycleOwner();
        SupportedTokensCallback callback = new SupportedTokensCallback(this.sheet, tokens);
        h.observe(viewLifecycleOwner, new ReceiveTokenBottomSheet$ObserverWrapper(callback));
        return VoidResult.INSTANCE;
    }
}
