package com.walletconnect;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixmerex.wallet.App;
import com.ixmerex.wallet.wallet.WalletConnectFragment;
import com.ixmerex.wallet.walletconnect.DeleteSessionBottomSheet;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a delete prompt for the session the user selects.
 */
public final class ConnectionSelectListener implements ItemClickListener {
    public final WalletConnectFragment fragment;

    public ConnectionSelectListener(WalletConnectFragment walletConnectFragment) {
        this.fragment = walletConnectFragment;
    }

    @Override
    public final void onItemSelected(int action, Object item) {
        com.walletconnect.web3.wallet.client.Wallet.Model.Session session = (com.walletconnect.web3.wallet.client.Wallet.Model.Session) item;
        AnalyticsHolder analytics = new App().getAnalytics();
        Bundle bundle = new Bundle();
        ((FirebaseAnalytics) analytics.analytics).logEvent("select_connection", bundle);
        // A null session throws here, before the sheet is built.
        Intrinsics.checkNotNull(session);
        WalletConnectFragment walletConnectFragment = this.fragment;

        DeleteSessionBottomSheet dia = new DeleteSessionBottomSheet(session, new WalletConnectFragmentCallback(walletConnectFragment));
        // Shown through the parent manager with no tag.
        dia.show(walletConnectFragment.getParentFragmentManager(), (String) null);
    }

    @Override
    public final void onSymbolSelected(String symbol) {
        Intrinsics.checkNotNullParameter(symbol, "symbol");
    }
}
