/*
 * Reacts to each Result emitted for the wallet detail screen's transaction list. Loading shows the
 * loading view and empties the adapter. Success hides the loading view and appends the delivered
 * list, also hiding the empty-state view when that list is non-empty. Error is only logged. A path
 * that needs binding while it is null throws UninitializedPropertyAccessException, and a value
 * that is not a Result fails the cast.
 */
package com.walletconnect;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixmerex.wallet.wallet.WalletDetailFragment;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionListObserver extends LambdaBase<Unit> implements Function1<Object, Unit> {
    public final WalletDetailFragment fragment;

    public TransactionListObserver(WalletDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        List transactions;
        // A Result of none of the three handled kinds falls through and just returns Unit.
        Result allTransactionsRes = (Result) value;
        if (allTransactionsRes instanceof Result.Loading) {
            WalletDetailFragment walletDetailFragment = fragment;
            FragmentWalletDetailBinding bind = walletDetailFragment.binding;
            if (bind != null) {
                bind.loadingView.setVisibility(View.VISIBLE);
                // A new load starts empty; each network's list is then added as it arrives.
                if (fragment.transactionAdapter != null) {
                    // Runs only when transactionAdapter is set; unlike the Success branch, a
                    // missing adapter is skipped here rather than throwing.
                    fragment.transactionAdapter.transactions.clear();
                    fragment.transactionAdapter.notifyDataSetChanged();
                }
                AppLogger.INSTANCE.debug("get all Transactions -> loading");
            } else {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (allTransactionsRes instanceof Result.Success) {
            WalletDetailFragment walletDetailFragment = fragment;
            FragmentWalletDetailBinding bind = walletDetailFragment.binding;
            if (bind != null) {
                bind.loadingView.setVisibility(View.GONE);
                transactions = (List) ((Result.Success) allTransactionsRes).data;
                AppLogger.INSTANCE.debug("get all Transactions -> success " + transactions.size() + " ");
                // An empty list leaves the empty-state view and the adapter untouched.
                if (!transactions.isEmpty()) {
                    WalletDetailFragment detailFragment = fragment;
                    FragmentWalletDetailBinding dataBind = detailFragment.binding;
                    if (dataBind != null) {
                        ((ConstraintLayout) dataBind.emptyState.rootView).setVisibility(View.GONE);
                        AppLogger.INSTANCE.debug("in setup data " + transactions.size());
                        TransactionAdapter transactionAdapter = fragment.transactionAdapter;
                        if (transactionAdapter != null) {
                            // addAll appends rather than replaces, so consecutive Success values
                            // add up until the next Loading clears the list: 4 then 6 items show
                            // 10.
                            transactionAdapter.transactions.addAll((Collection) transactions);
                            TransactionAdapter adapter = fragment.transactionAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("transactionAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("transactionAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (allTransactionsRes instanceof Result.Error) {
            // A Loading value before this has shown the loading view, and it stays visible because
            // only Success hides it.
            AppLogger.INSTANCE.error("get all Transactions -> error " + ((Result.Error) allTransactionsRes).error);
        }
        return Unit.INSTANCE;
    }

}
