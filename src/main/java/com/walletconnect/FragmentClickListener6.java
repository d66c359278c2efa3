/*
 * Dispatches a single View click to one of thirteen screen actions, chosen by actionType and
 * carried out on target, which the caller must pass as the matching fragment, sheet or callback.
 * Cases 0 to 11 each cast target to one specific type, and any other actionType falls to the
 * default branch, which expects a TwentyFourWordFragment. Most branches read state from the
 * target, such as its binding, view model or exchange selection, and then navigate, show a bottom
 * sheet, update a view model or log an analytics event. The listener keeps no state beyond its two
 * final fields, so one instance always performs the same action.
 */
package com.walletconnect;

import io.ixmerex.databinding.FragmentCreateWalletByTypeBinding;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixmerex.domain.model.ExchangeOptions;
import com.ixmerex.wallet.App;
import com.ixmerex.wallet.menu.MenuAdapter.MenuCallback;
import com.ixmerex.wallet.menu.NewMenuFragment;
import com.ixmerex.wallet.menu.SelectLanguageBottomSheet;
import com.ixmerex.wallet.menu.SelectMainWalletFragment;
import com.ixmerex.wallet.trade.BridgeFragment;
import com.ixmerex.wallet.trade.SelectMarketExchangeFragment;
import com.ixmerex.wallet.trade.TradeFragment;
import com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel;
import com.ixmerex.wallet.wallet.AssetDetailFragment;
import com.ixmerex.wallet.wallet.CreateWalletByTypeFragment;
import com.ixmerex.wallet.wallet.CustomTokenAlertBottomSheet;
import com.ixmerex.wallet.wallet.ImportWalletByTypeFragment;
import com.ixmerex.wallet.wallet.SelectMnemonicWordTypeFragment;
import com.ixmerex.wallet.wallet.SelectOtherWalletBottomSheet;
import com.ixmerex.wallet.wallet.SendTokenFragment;
import com.ixmerex.wallet.wallet.SendTokenFragment.WalletAddressListener;
import com.ixmerex.wallet.wallet.TokenDetailFragment;
import com.ixmerex.wallet.wallet.TwentyFourWordFragment;
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;

import io.ixmerex.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener6 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 11 pick the numbered cases, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int actionType;
    /**
     * Receiver of the action; its runtime type must match the branch that actionType selects, or
     * the cast at the top of that branch throws ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Assigned only in case 8, where it becomes 12 or 24.
        int wordCount;
        switch (this.actionType) {
            // Case 0 is the only branch with no null check on target; it just forwards the click
            // to the callback's b method.
            case 0:
                ((MenuCallback) this.target).b();
                return;
            case 1:
                NewMenuFragment menuFragment = (NewMenuFragment) this.target;
                int menuDefault = NewMenuFragment.DEFAULT_VALUE;
                // Throws NullPointerException naming "this$0" when target is null; every branch
                // from case 1 onward opens with this same check.
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                m51 menuAnalytics = new App().getAnalytics();
                ((FirebaseAnalytics) menuAnalytics.analytics).logEvent("show_secret", new Bundle());
                // findNavController throws IllegalStateException when the fragment is not hosted
                // in a navigation graph; this holds for every navigate call below.
                NavHostFragment.findNavController(menuFragment).navigate(R.id.action_newMenuFragment_to_selectWalletFragment, (Bundle) null);
                return;
            case 2:
                SelectLanguageBottomSheet languageSheet = (SelectLanguageBottomSheet) this.target;
                int languagePosition = SelectLanguageBottomSheet.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(languageSheet, "this$0");
                // The language tag is the fixed "ar", and the same tag is passed to the analytics
                // logger so the stored setting and the logged event match.
                languageSheet.getMenuViewModel().setLanguage("ar");
                new App().getAnalytics().logLanguageChange("ar");
                return;
            case 3:
                BridgeFragment bridgeFragment = (BridgeFragment) this.target;
                int bridgeState = BridgeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(bridgeFragment, "this$0");
                SelectMainWalletFragment selectMainWalletFragment = new SelectMainWalletFragment();
                // enabled is cleared before show is called, so the sheet is already configured
                // when it is first displayed.
                selectMainWalletFragment.enabled = false;
                // Shown through the bridge fragment's child fragment manager, which ties the sheet
                // to that fragment's lifecycle.
                selectMainWalletFragment.show(bridgeFragment.getChildFragmentManager(), selectMainWalletFragment.getTag());
                return;
            case 4:
                SelectMarketExchangeFragment marketFragment = (SelectMarketExchangeFragment) this.target;
                int marketDefault = SelectMarketExchangeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(marketFragment, "this$0");
                // exchange acts as a lateinit property: when it is null the branch falls through
                // to the throw at the end of case 4.
                ExchangeOptions exchange = marketFragment.exchange;
                if (exchange != null) {
                    boolean hasSrc = exchange.getSrc().length() > 0;
                    ArrayList<ExchangeOptions> srcOptions = marketFragment.srcOptions;
                    // Proceeds only when the current exchange has a non-empty src and at least one
                    // option exists; otherwise the click returns with nothing changed.
                    if (hasSrc && srcOptions.size() > 0) {
                        // Copies src from each selected option, so when several are selected the
                        // last one wins: with options A (selected), B and C (selected),
                        // exchange.src ends up as C's src.
                        for (ExchangeOptions exchangeOptions : srcOptions) {
                            if (exchangeOptions.getSelected()) {
                                ExchangeOptions currentExchange = marketFragment.exchange;
                                if (currentExchange != null) {
                                    currentExchange.setSrc(exchangeOptions.getSrc());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("exchange");
                                    throw null;
                                }
                            }
                        }
                        // These three steps move the picker from source to destination mode: the
                        // adapter leaves source mode, type becomes "dest", and applySelectedType
                        // applies the same value.
                        marketFragment.getAdapter().setSource(false);
                        marketFragment.type = "dest";
                        marketFragment.applySelectedType("dest");
                        ExchangeViewModel viewModel = marketFragment.getViewModel();
                        ExchangeOptions srcExchange = marketFragment.exchange;
                        if (srcExchange != null) {
                            // Loads destination exchanges for the src chosen in the loop above, so
                            // the loop must finish before this call.
                            viewModel.getDstExchanges(srcExchange.getSrc());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("exchange");
                            throw null;
                        }
                    }
                    return;
                }
                // Reached only when exchange was null at entry; throws
                // UninitializedPropertyAccessException, so the throw null below it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("exchange");
                throw null;
            case 5:
                TradeFragment tradeFragment = (TradeFragment) this.target;
                int tradeDefault = TradeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tradeFragment, "this$0");
                // binding is treated as lateinit: when it is null the else branch throws
                // UninitializedPropertyAccessException.
                TradeBinding tradeBinding = tradeFragment.binding;
                if (tradeBinding != null) {
                    // Parses the current input text using the fragment's rate, then adds the step
                    // that AmountFormatter.increment derives from that same rate, so each click
                    // raises the amount by one step.
                    double amount = AmountFormatter.parseAmount(String.valueOf(tradeBinding.amountInput.getText()), tradeFragment.rate);
                    double newAmount = AmountFormatter.increment(tradeFragment.rate) + amount;
                    TradeBinding updatedBinding = tradeFragment.binding;
                    if (updatedBinding != null) {
                        // The sum is written back as a number rather than as text.
                        updatedBinding.amountInput.setValue(newAmount);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                AssetDetailFragment assetFragment = (AssetDetailFragment) this.target;
                int assetZero = AssetDetailFragment.ZERO;
                Intrinsics.checkNotNullParameter(assetFragment, "this$0");
                NavHostFragment.findNavController(assetFragment).navigate(R.id.action_assetDetailFragment_to_fragmentRecieveAsset, (Bundle) null);
                return;
            case 7:
                CreateWalletByTypeFragment createFragment = (CreateWalletByTypeFragment) this.target;
                int createDefault = CreateWalletByTypeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createFragment, "this$0");
                FragmentCreateWalletByTypeBinding createWalletBinding = createFragment.binding;
                if (createWalletBinding != null) {
                    // The other option is cleared before the clicked view is toggled, so at most
                    // one of the two can end up selected after this click.
                    createWalletBinding.otherOption.setSelected(false);
                    view.setSelected(!view.isSelected());
                    // Runs after both selection changes so the continue button reflects the new
                    // states.
                    createFragment.updateContinueButton();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 8:
                ImportWalletByTypeFragment importFragment = (ImportWalletByTypeFragment) this.target;
                int importDefault = ImportWalletByTypeFragment.initialValue;
                Intrinsics.checkNotNullParameter(importFragment, "this$0");
                ImportWalletBinding importWalletBinding = importFragment.binding;
                if (importWalletBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The twelve-word option decides the count: selected gives 12, and anything else,
                // including nothing selected, gives 24.
                if (importWalletBinding.twelveWordOption.isSelected()) {
                    wordCount = 12;
                } else {
                    wordCount = 24;
                }
                ImportWalletBinding nameBinding = importFragment.binding;
                if (nameBinding != null) {
                    // String.valueOf turns a null getText result into the text "null" instead of
                    // throwing.
                    String walletNameStr = String.valueOf(nameBinding.walletNameInput.getText());
                    WalletViewModel importViewModel = importFragment.getViewModel();
                    // Word count and wallet name are stored in the view model before navigation,
                    // so both are already set when the next destination opens.
                    importViewModel.getSelectedIndex().setValue(wordCount);
                    importViewModel.getTitle().setValue(walletNameStr);
                    AppLogger.Companion appLogger = AppLogger.Companion;
                    appLogger.log("mnemoic is " + wordCount);
                    appLogger.log("walletName is ".concat(walletNameStr), new Object[0]);
                    appLogger.log("hasWalet " + importViewModel.isRefreshing());
                    // isRefreshing picks the event name, "import_type_new" when true and
                    // "import_type_first" when false; both events carry the word count as
                    // "secret_number".
                    if (importViewModel.isRefreshing()) {
                        m51 importAnalytics = new App().getAnalytics();
                        Bundle bundle = new Bundle();
                        bundle.putInt("secret_number", wordCount);
                        ((FirebaseAnalytics) importAnalytics.analytics).logEvent("import_type_new", bundle);
                    } else {
                        m51 importAnalytics = new App().getAnalytics();
                        Bundle bundle = new Bundle();
                        bundle.putInt("secret_number", wordCount);
                        ((FirebaseAnalytics) importAnalytics.analytics).logEvent("import_type_first", bundle);
                    }
                    // 12 leads to the twelve-word screen; any other count, in practice 24, leads
                    // to the twenty-four-word screen.
                    NavHostFragment.findNavController(importFragment).navigate(wordCount == 12 ? R.id.action_importWalletByTypeFragment_to_twelveWordFragment : R.id.action_importWalletByTypeFragment_to_twentyFourWordFragment, (Bundle) null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 9:
                SelectMnemonicWordTypeFragment mnemonicFragment = (SelectMnemonicWordTypeFragment) this.target;
                int mnemonicIndex = SelectMnemonicWordTypeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mnemonicFragment, "this$0");
                // wordCountChosen is set to true before the sheet is dismissed.
                mnemonicFragment.getViewModel().wordCountChosen.setValue(Boolean.TRUE);
                mnemonicFragment.dismiss();
                return;
            case 10:
                SendTokenFragment sendFragment = (SendTokenFragment) this.target;
                int sendDefault = SendTokenFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(sendFragment, "this$0");
                // The sheet takes a WalletAddressListener built on this fragment as its callback
                // and is shown in the parent fragment manager with no tag.
                new SelectOtherWalletBottomSheet(new WalletAddressListener(sendFragment)).show(sendFragment.getParentFragmentManager(), (String) null);
                m51 sendAnalytics = new App().getAnalytics();
                ((FirebaseAnalytics) sendAnalytics.analytics).logEvent("send_to_other_wallet", new Bundle());
                return;
            case 11:
                TokenDetailFragment tokenFragment = (TokenDetailFragment) this.target;
                int tokenIndex = TokenDetailFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(tokenFragment, "this$0");
                CustomTokenAlertBottomSheet customTokenAlertBottomSheet = new CustomTokenAlertBottomSheet();
                // Uses the token fragment's child fragment manager, with the sheet's own tag,
                // which is null before it is first shown.
                customTokenAlertBottomSheet.show(tokenFragment.getChildFragmentManager(), customTokenAlertBottomSheet.getTag());
                return;
            // Catches every actionType other than 0 to 11, so an unexpected value still casts
            // target to TwentyFourWordFragment.
            default:
                TwentyFourWordFragment wordFragment = (TwentyFourWordFragment) this.target;
                int wordIndex = TwentyFourWordFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(wordFragment, "this$0");
                // navigateUp returns to the previous destination in the navigation graph and
                // passes no result back.
                NavHostFragment.findNavController(wordFragment).navigateUp();
                return;
        }
    }

    /**
     * Arguments come in the order target then actionType, the reverse of the field order, so
     * callers must not swap them.
     */
    public FragmentClickListener6(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }
}
