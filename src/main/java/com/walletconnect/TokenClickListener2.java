/*
 * Handles taps on wallet token rows: a token with a non-empty balance is saved with its wallet on
 * the view model, logged as a sel_token analytics event and opens the token detail screen, while
 * other taps only write a log line.
 */
package com.walletconnect;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixmerex.domain.model.Token;
import com.ixmerex.domain.model.Wallet;
import com.ixmerex.wallet.wallet.WalletFragment;

import io.ixmerex.R;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TokenClickListener2 implements ItemClickListener<Token> {
    public final WalletFragment fragment;
    public final Wallet wallet;

    @Override
    public final void onSymbol(String symbol) {
        // Symbol taps do nothing beyond the non-null check.
        Intrinsics.checkNotNullParameter(symbol, "symbol");
    }

    public TokenClickListener2(WalletFragment walletFragment, Wallet wallet) {
        this.fragment = walletFragment;
        this.wallet = wallet;
    }

    @Override
    public final void onItemSelected(int i, Token token) {
        Token token2 = token;
        // A null token is ignored without logging; the position argument is never read.
        if (token2 != null) {
            String balance = token2.getBalance();
            if (!(balance == null || balance.length() == 0)) {
                AppLogger.sink.info("not null or empty");
                WalletFragment walletFragment = this.fragment;
                // The wallet-token pair is set on the view model before navigation starts.
                walletFragment.getViewModel().walletTokenPair = new Pair<>(this.wallet, token2);
                m51 tracker = WalletTracker.getAnalytics();
                String symbol = token2.getSymbol();
                // A null symbol or network throws here, before any event is logged or any
                // navigation happens.
                Intrinsics.checkNotNull(symbol);
                String network = token2.getNetwok();
                Intrinsics.checkNotNullParameter(network, "network");
                Bundle bundle = new Bundle();
                bundle.putString("token", symbol);
                bundle.putString("network", network);
                ((FirebaseAnalytics) tracker.analytics).logEvent("sel_token", bundle);
                NavHelper.findNavController(walletFragment).navigate(R.id.action_walletFragment_to_tokenDetailFragment, null);
                return;
            }
            AppLogger.sink.info("is null or empty");
        }
    }
}
