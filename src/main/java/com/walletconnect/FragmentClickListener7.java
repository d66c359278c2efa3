/*
 * Routes click events from many screens through one listener. The id passed to the constructor
 * picks a switch case, which casts the stored fragment to the matching screen type and runs that
 * screen's action: a dismiss, a navigation, an analytics event, a view model update, a dialog or a
 * fee estimate. The id and the fragment must be given as a matching pair. A wrong pairing fails
 * the cast with ClassCastException at click time. The cases share no state beyond the two final
 * fields.
 */
package com.walletconnect;

import io.ixmerex.databinding.FragmentCreateWalletByTypeBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixmerex.ComingSoonBottomSheet;
import com.ixmerex.domain.model.Token;
import com.ixmerex.domain.model.Transaction;
import com.ixmerex.domain.model.Wallet;
import com.ixmerex.wallet.App;
import com.ixmerex.wallet.login.LoginFragment;
import com.ixmerex.wallet.menu.NewMenuFragment;
import com.ixmerex.wallet.menu.SelectLanguageBottomSheet;
import com.ixmerex.wallet.menu.SelectMainWalletFragment;
import com.ixmerex.wallet.trade.BridgeFragment;
import com.ixmerex.wallet.trade.TradeFragment;
import com.ixmerex.wallet.wallet.CreateWalletByTypeFragment;
import com.ixmerex.wallet.wallet.FragmentDepositAsset;
import com.ixmerex.wallet.wallet.ImportWalletByTypeFragment;
import com.ixmerex.wallet.wallet.SelectFeeBottomSheet;
import com.ixmerex.wallet.wallet.SelectMnemonicWordTypeFragment;
import com.ixmerex.wallet.wallet.SendTokenFragment;
import com.ixmerex.wallet.wallet.ShowSecretPhraseFragment;
import com.ixmerex.wallet.wallet.WalletFragment;
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;
import com.ixmerex.wallet.walletconnect.TransactionWCFragment;

import io.ixmerex.R;

public final class FragmentClickListener7 implements View.OnClickListener {
    public final Fragment fragment;
    public final int id;

    public FragmentClickListener7(Fragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = null;
        // Ids 0 through 12 have their own cases. Every other id, negative ones included, reaches
        // the default and is treated as a transaction screen.
        switch (this.id) {
            case 0:
                // Each case starts by casting the stored fragment to its own screen type, so this
                // is where a mismatched id and fragment fail.
                ComingSoonBottomSheet comingSoonBottomSheet = (ComingSoonBottomSheet) this.fragment;
                int i = ComingSoonBottomSheet.defaultValue;
                dx1.f(comingSoonBottomSheet, "this$0");
                comingSoonBottomSheet.dismiss();
                return;
            case 1:
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                int i2 = LoginFragment.INITIAL_STATE;
                dx1.f(loginFragment, "this$0");
                // Moves from the login screen to sign-up through the fragment's nav controller,
                // with no arguments bundle.
                NavHelper.findNavController(loginFragment).navigate(R.id.action_loginFragment_to_signUpFragment2, null);
                return;
            case 2:
                NewMenuFragment newMenuFragment = (NewMenuFragment) this.fragment;
                int i3 = NewMenuFragment.DEFAULT_VALUE;
                dx1.f(newMenuFragment, "this$0");
                // The event is logged with an empty Bundle before navigating, so it is recorded
                // even if the navigation call throws.
                m51 analyticsLogger = new App().getAnalytics();
                Bundle bundle = new Bundle();
                ((FirebaseAnalytics) analyticsLogger.analytics).logEvent("wallet_connect", bundle);
                NavHelper.findNavController(newMenuFragment).navigate(R.id.action_newMenuFragment_to_walletConnectFragment, null);
                return;
            case 3:
                SelectLanguageBottomSheet selectLanguageBottomSheet = (SelectLanguageBottomSheet) this.fragment;
                int i4 = SelectLanguageBottomSheet.DEFAULT_POSITION;
                dx1.f(selectLanguageBottomSheet, "this$0");
                // The language code is fixed to "en", and the same code is passed to the analytics
                // logger after the view model is updated.
                selectLanguageBottomSheet.getMenuViewModel().setLanguage("en");
                new App().getAnalytics().logLanguageChange("en");
                return;
            case 4:
                BridgeFragment bridgeFragment = (BridgeFragment) this.fragment;
                int i5 = BridgeFragment.INITIAL_STATE;
                dx1.f(bridgeFragment, "this$0");
                SelectMainWalletFragment selectMainWalletFragment = new SelectMainWalletFragment();
                selectMainWalletFragment.enabled = false;
                // The dialog is shown through the child fragment manager, so it is hosted by
                // bridgeFragment itself rather than by its parent.
                selectMainWalletFragment.show(bridgeFragment.getChildFragmentManager(), selectMainWalletFragment.getTag());
                return;
            case 5:
                TradeFragment tradeFragment = (TradeFragment) this.fragment;
                int i6 = TradeFragment.DEFAULT_STATE;
                dx1.f(tradeFragment, "this$0");
                TradeBinding tradeBinding = tradeFragment.binding;
                // A null binding ends in a throw after dx1.m is called with the field name.
                // Otherwise the full amount, factor 1.0, is applied together with the 100% label
                // view.
                if (tradeBinding != null) {
                    TextView textView = tradeBinding.tv100Percent;
                    dx1.e(textView, "binding.tv100Percent");
                    tradeFragment.applyPercent(1.0d, textView);
                    return;
                }
                dx1.m("binding");
                throw null;
            case 6:
                CreateWalletByTypeFragment createWalletByTypeFragment = (CreateWalletByTypeFragment) this.fragment;
                int i7 = CreateWalletByTypeFragment.DEFAULT_VALUE;
                dx1.f(createWalletByTypeFragment, "this$0");
                FragmentCreateWalletByTypeBinding createWalletBinding = createWalletByTypeFragment.binding;
                if (createWalletBinding != null) {
                    // The other option is deselected first and the clicked view toggled second, so
                    // updateContinueButton sees the new selection state. Clicking a view that is
                    // already selected deselects it.
                    createWalletBinding.otherTypeButton.setSelected(false);
                    view.setSelected(!view.isSelected());
                    createWalletByTypeFragment.updateContinueButton();
                    return;
                }
                dx1.m("binding");
                throw null;
            case 7:
                FragmentDepositAsset fragmentDepositAsset = (FragmentDepositAsset) this.fragment;
                dx1.f(fragmentDepositAsset, "this$0");
                // Both wallet and binding must be set. A null in either ends in a throw after
                // dx1.m names the missing field.
                Wallet wallet = fragmentDepositAsset.wallet;
                if (wallet != null) {
                    DepositBinding depositAssetBinding = fragmentDepositAsset.binding;
                    if (depositAssetBinding != null) {
                        // String.valueOf turns a null text into the string "null" rather than
                        // failing.
                        String obj = String.valueOf(depositAssetBinding.amountInput.getText());
                        WalletViewModel value = fragmentDepositAsset.getViewModel();
                        boolean z = fragmentDepositAsset.isEth2;
                        Token token = fragmentDepositAsset.selectedToken;
                        // With no selected token, the contract address stays null and is passed to
                        // fetchHistory as null.
                        if (token != null) {
                            str = token.getContractAddress();
                        }
                        // The observer is tied to the view lifecycle owner. getViewLifecycleOwner throws
                        // IllegalStateException if the fragment has no view.
                        value.fetchHistory(z, wallet, obj, str).observe(fragmentDepositAsset.getViewLifecycleOwner(), new FragmentDepositAsset.FunctionObserver(new DepositAssetHandler(fragmentDepositAsset)));
                        return;
                    }
                    dx1.m("binding");
                    throw null;
                }
                dx1.m("wallet");
                throw null;
            case 8:
                ImportWalletByTypeFragment importWalletByTypeFragment = (ImportWalletByTypeFragment) this.fragment;
                int i8 = ImportWalletByTypeFragment.initialValue;
                dx1.f(importWalletByTypeFragment, "this$0");
                NavHelper.findNavController(importWalletByTypeFragment).navigateUp();
                return;
            case 9:
                SelectMnemonicWordTypeFragment selectMnemonicWordTypeFragment = (SelectMnemonicWordTypeFragment) this.fragment;
                int i9 = SelectMnemonicWordTypeFragment.DEFAULT_INDEX;
                dx1.f(selectMnemonicWordTypeFragment, "this$0");
                // Both view model values are set before the sheet is dismissed. This option fixes
                // the word count at 24.
                selectMnemonicWordTypeFragment.getViewModel().wordCount.setValue(24);
                selectMnemonicWordTypeFragment.getViewModel().wordCountChosen.setValue(Boolean.TRUE);
                selectMnemonicWordTypeFragment.dismiss();
                return;
            case 10:
                SendTokenFragment sendTokenFragment = (SendTokenFragment) this.fragment;
                int i10 = SendTokenFragment.NO_VALUE;
                dx1.f(sendTokenFragment, "this$0");
                // The fee sheet is given to the parent fragment manager with a null tag, so it is
                // shown alongside sendTokenFragment instead of as its child.
                new SelectFeeBottomSheet().show(sendTokenFragment.getParentFragmentManager(), (String) null);
                return;
            case 11:
                ShowSecretPhraseFragment showSecretPhraseFragment = (ShowSecretPhraseFragment) this.fragment;
                int i11 = ShowSecretPhraseFragment.initialFlag;
                dx1.f(showSecretPhraseFragment, "this$0");
                NavHelper.findNavController(showSecretPhraseFragment).navigateUp();
                return;
            case 12:
                WalletFragment walletFragment = (WalletFragment) this.fragment;
                int i12 = WalletFragment.DEFAULT_INDEX;
                dx1.f(walletFragment, "this$0");
                m51 analyticsLogger2 = new App().getAnalytics();
                Bundle bundle2 = new Bundle();
                ((FirebaseAnalytics) analyticsLogger2.analytics).logEvent("send_home_page", bundle2);
                NavHelper.findNavController(walletFragment).navigate(R.id.action_walletFragment_to_sendTokenBottomSheet, null);
                return;
            default:
                TransactionWCFragment transactionWCFragment = (TransactionWCFragment) this.fragment;
                int i13 = TransactionWCFragment.DEFAULT_FLAG;
                dx1.f(transactionWCFragment, "this$0");
                // Everything from reading the view model to observing the fee estimate runs inside
                // the try. Any exception here is therefore logged and swallowed, and the click has
                // no further effect.
                try {
                    WalletViewModel walletViewModel = transactionWCFragment.getWalletViewModel();
                    String str2 = transactionWCFragment.getChainId();
                    String chainName = transactionWCFragment.getChainName();
                    Wallet wallet2 = transactionWCFragment.getWallet();
                    dx1.c(wallet2);
                    Transaction transaction = transactionWCFragment.getTransaction();
                    dx1.c(transaction);
                    // The estimate is observed with the view lifecycle owner, and each emitted
                    // value goes to a SendTransactionResultHandler built around this fragment.
                    walletViewModel.estimateTransactionFee(str2, chainName, wallet2, transaction).observe(transactionWCFragment.getViewLifecycleOwner(), new TransactionWCFragment.LambdaObserver(new SendTransactionResultHandler(transactionWCFragment)));
                    return;
                } catch (IllegalArgumentException e) {
                    // IllegalArgumentException must be caught before the general Exception clause
                    // because it is a subclass, and it gets its own log prefix.
                    AppLogger.INSTANCE.error("transaction_IllegalArgumentException: " + e);
                    return;
                } catch (Exception e2) {
                    AppLogger.INSTANCE.error(LogFormat.concat("transaction_exception: ", e2));
                    return;
                }
        }
    }
}
