/*
 * Event observer that reloads the fragment's session list on any non-null event and on a
 * disconnect notification.
 */
package com.walletconnect;

import com.ixmerex.wallet.wallet.WalletConnectFragment;

public final class WalletConnectFragmentCallback implements EventObserver {
    public final WalletConnectFragment fragment;

    @Override
    public final <T> void onEvent(T t) {
        // A null event is rejected before the refresh runs.
        NullChecks.checkParameter(t, "t");
        int screenId = WalletConnectFragment.screenId;
        this.fragment.refreshSessions();
    }

    public WalletConnectFragmentCallback(WalletConnectFragment fragment) {
        this.fragment = fragment;
    }

    /** Called by DeleteSessionBottomSheet once the session is disconnected: the list is read again. */
    public final void onDisconnected(com.walletconnect.web3.wallet.client.Wallet.Model.Session session) {
        // The session argument is not used, so any disconnect triggers a full reload.
        this.fragment.refreshSessions();
    }
}
