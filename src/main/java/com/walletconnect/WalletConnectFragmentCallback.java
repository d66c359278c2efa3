package com.walletconnect;

import com.ixmerex.wallet.wallet.WalletConnectFragment;

public final class WalletConnectFragmentCallback implements EventObserver {
    public final WalletConnectFragment fragment;

    @Override
    public final <T> void onEvent(T t) {
        // A null event throws. Any other event refreshes the fragment and is otherwise ignored.
        NullChecks.checkParameter(t, "t");
        int screenId = WalletConnectFragment.screenId;
        this.fragment.refresh();
    }

    public WalletConnectFragmentCallback(WalletConnectFragment fragment) {
        this.fragment = fragment;
    }
}
