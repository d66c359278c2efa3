/*
 * Shows the progress indicator when a list of selected assets arrives, then asks the fragment's
 * view model for token balances using that list, the wallet address and the asset name. The result
 * is watched through the fragment's view lifecycle and handed to AssetTokensHandler.
 */
package com.ixmerex.wallet.wallet;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.walletconnect.AppLogger;
import com.walletconnect.bd2;
import com.walletconnect.gf1;
import com.walletconnect.w35;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Loads balances for the selected assets and observes the result in the fragment's view lifecycle. */
public final class SelectedAssetsHandler extends bd2 implements gf1 {

    public final AssetDetailFragment fragment;

    public SelectedAssetsHandler(AssetDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List selectedAssets = (List) obj;
        AppLogger.a.a("in get selected " + selectedAssets);
        ((LinearProgressIndicator) this.fragment.binding.k).setVisibility(0);
        // The ArrayList constructor copies the received list, so the view model gets its own list
        // rather than the caller's.
        ArrayList intList = new ArrayList((Collection) selectedAssets);
        this.fragment.getViewModel().getTokenBalances(intList, this.fragment.credentials.getAddress(), this.fragment.asset.getName()).observe(this.fragment.getViewLifecycleOwner(), new FunctionObserver(new AssetTokensHandler(this.fragment)));
        return w35.a;
    }
}
