/*
 * Handles each wallet-list result for the wallet selection screen. Loading and error results are
 * only logged; a success stores a non-empty list in the fragment and then rebinds the fragment's
 * adapter, items and click callback on the wallet RecyclerView.
 */
package com.walletconnect;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.domain.model.Wallet;
import com.ixmerex.wallet.menu.SelectWalletFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectWalletObserver extends LambdaBase implements Function1 {
    public final SelectWalletFragment fragment;

    public SelectWalletObserver(SelectWalletFragment selectWalletFragment) {
        super(1);
        this.fragment = selectWalletFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other result type falls through, and only Unit is returned.
        Result resource = (Result) obj;
        SelectWalletFragment selectWalletFragment = this.fragment;
        if (resource instanceof Result.Loading) {
            AppLogger.sink.info("getWallets loading");
        } else if (resource instanceof Result.Error) {
            AppLogger.sink.info("getWallets " + ((Result.Error) resource).error);
        } else if (resource instanceof Result.Success) {
            List list = (List) ((Result.Success) resource).data;
            // A null list is neither logged nor stored, but the view is still refreshed from the
            // wallets stored earlier.
            if (list != null) {
                AppLogger.sink.info("getWallets " + list);
                // An empty result keeps the previously loaded wallets
                if (!list.isEmpty()) {
                    selectWalletFragment.wallets = list;
                }
            }
            // Binding, adapter and wallets are late-init fields; reading one before it is set
            // throws UninitializedPropertyAccessException, so a success with a null or empty list
            // fails at wallets if none were stored before.
            SelectWalletBinding selectWalletBinding = selectWalletFragment.binding;
            if (selectWalletBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) selectWalletBinding.recWallets;
            WalletAdapter currentAdapter = selectWalletFragment.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The adapter is set again on every success, not only the first.
            recyclerView.setAdapter(currentAdapter);
            WalletAdapter walletAdapter = selectWalletFragment.adapter;
            if (walletAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            List<Wallet> wallets = selectWalletFragment.wallets;
            if (wallets == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wallets");
                throw null;
            }
            // The stored list must be an ArrayList for this cast; notifyDataSetChanged then
            // redraws the whole list.
            walletAdapter.setItems((ArrayList) wallets);
            walletAdapter.notifyDataSetChanged();
            WalletAdapter walletAdapter2 = selectWalletFragment.adapter;
            if (walletAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Each success replaces the click listener with a new callback bound to the fragment.
            walletAdapter2.itemClickListener = new WalletSelectCallback(selectWalletFragment);
        }
        return Unit.INSTANCE;
    }
}
