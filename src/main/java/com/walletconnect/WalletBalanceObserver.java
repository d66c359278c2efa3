/*
 * Applies one token's balance result to the wallet fragment. A success whose wallet address
 * matches the fragment's copies balance, USDT balance and USDT price into the list entry at the
 * token's position and redraws that row. It then sums the USDT balances of the whole list, updates
 * the currency display and publishes the list to the view model. Loading is only logged, errors
 * hide the progress bar, and a success for another address changes nothing.
 */
package com.walletconnect;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.domain.model.Token;
import com.ixmerex.wallet.wallet.WalletFragment;
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletBalanceObserver extends Lambda implements Function1 {
    public final WalletFragment fragment;

    public WalletBalanceObserver(WalletFragment walletFragment) {
        super(1);
        this.fragment = walletFragment;
    }

    @Override
    public final Object invoke(Object resource) {
        Resource resource2 = (Resource) resource;
        if (resource2 instanceof Resource.Loading) {
            AppLogger.log.debug("token balance loading");
        } else if (resource2 instanceof Resource.Success) {
            AppLogger.log.debug("token balance success " + ((Resource.Success) resource2).data + " ");
            // A result for a different wallet address is dropped entirely, including leaving the
            // progress bar visible.
            if (Intrinsics.areEqual(((Token) ((Resource.Success) resource2).data).getWalletAddress(), this.fragment.walletAddress)) {
                ArrayList<Token> arrayList = this.fragment.tokens;
                // position must be non-null, or this throws, and must lie within tokens, or get
                // throws IndexOutOfBoundsException; the list is indexed directly by it.
                Integer position = ((Token) ((Resource.Success) resource2).data).getPosition();
                Intrinsics.checkNotNull(position);
                arrayList.get(position).setBalance(((Token) ((Resource.Success) resource2).data).getBalance());
                ArrayList<Token> arrayList2 = this.fragment.tokens;
                Integer position2 = ((Token) ((Resource.Success) resource2).data).getPosition();
                Intrinsics.checkNotNull(position2);
                arrayList2.get(position2).setBalanceToUsdt(((Token) ((Resource.Success) resource2).data).getBalanceToUsdt());
                ArrayList<Token> arrayList3 = this.fragment.tokens;
                Integer position3 = ((Token) ((Resource.Success) resource2).data).getPosition();
                Intrinsics.checkNotNull(position3);
                arrayList3.get(position3).setPriceToUsdt(((Token) ((Resource.Success) resource2).data).getPriceToUsdt());
                RecyclerView.Adapter tokensAdapter = this.fragment.getTokensAdapter();
                Integer position4 = ((Token) ((Resource.Success) resource2).data).getPosition();
                Intrinsics.checkNotNull(position4);
                // Only the changed row is rebound, not the whole list.
                tokensAdapter.notifyItemChanged(position4.intValue());
                WalletFragment walletFragment = this.fragment;
                Iterable iterable = walletFragment.tokens;
                Collection arrayList4 = new ArrayList();
                for (Object obj : iterable) {
                    Token token = (Token) obj;
                    // Keeps tokens whose USDT balance is not null, "0" or "-". This keeps the
                    // BigDecimal parse below away from those values. A value such as "0.00" still
                    // passes and adds zero, while other non-numeric text would throw
                    // NumberFormatException.
                    if ((Intrinsics.areEqual(token.getBalanceToUsdt(), "0") || token.getBalanceToUsdt() == null || Intrinsics.areEqual(token.getBalanceToUsdt(), "-")) ? false : true) {
                        arrayList4.add(obj);
                    }
                }
                walletFragment.getBinding().progressBar.setVisibility(8);
                // Worked example: USDT balances "1.5", "0", "-" and "2.25" give a total of 3.75,
                // since the middle two were filtered out.
                BigDecimal valueOf = BigDecimal.valueOf(0L);
                Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(this.toLong())");
                Iterator it = ((ArrayList) arrayList4).iterator();
                while (it.hasNext()) {
                    String balanceToUsdt = ((Token) it.next()).getBalanceToUsdt();
                    BigDecimal bigDecimal = balanceToUsdt != null ? new BigDecimal(balanceToUsdt) : null;
                    // Cannot fail here, because the filter already removed null balances.
                    Intrinsics.checkNotNull(bigDecimal);
                    valueOf = valueOf.add(bigDecimal);
                    Intrinsics.checkNotNullExpressionValue(valueOf, "this.add(other)");
                }
                // The total is recomputed from the whole list on every result, so repeated results
                // for the same token never double-count.
                walletFragment.totalBalanceInUsdt = valueOf;
                AppLogger.log.debug("currency totalBalanceInUsdt " + this.fragment.totalBalanceInUsdt);
                String sharedCoinNetwork = this.fragment.getSharedPrefs().getSharedCoinNetwork();
                // A missing shared coin network throws here, before the currency update.
                Intrinsics.checkNotNull(sharedCoinNetwork);
                this.fragment.updateBalanceForCurrency(sharedCoinNetwork);
                WalletViewModel viewModel = this.fragment.getViewModel();
                ArrayList<Token> tokensWithBalance = this.fragment.tokens;
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(tokensWithBalance, "tokensWithBalance");
                // The fragment's tokens list is passed as is, so later in-place edits by this
                // observer mutate the same list object.
                viewModel.tokenBalanceList.setValue(tokensWithBalance);
            }
        } else if (resource2 instanceof Resource.Error) {
            AppLogger.log.debug(StringUtils.appendStringAndChar(new StringBuilder("token balance error  "), ((Resource.Error) resource2).data, ' '));
            // An error only hides the progress bar; the tokens and the stored total are left
            // untouched.
            this.fragment.getBinding().progressBar.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
