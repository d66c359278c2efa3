/*
 * Runs one of sixteen click actions on a fragment, chosen by the index fixed at construction:
 * clearing search fields, opening bottom sheets, closing sheets, popping or moving along the
 * navigation stack, launching a scanner, pasting a recovery phrase from the clipboard, or
 * rejecting a wallet-connect session. onClick casts the stored fragment to the type its branch
 * expects, so each instance works only when its index and fragment type are paired correctly at
 * construction. Several branches log an analytics event with an empty bundle before or after
 * acting.
 */
package com.walletconnect;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixmerex.wallet.App;
import com.ixmerex.wallet.market.MarketFragment;
import com.ixmerex.wallet.menu.NewMenuFragment;
import com.ixmerex.wallet.trade.BridgeFragment;
import com.ixmerex.wallet.trade.ExchangeFragment;
import com.ixmerex.wallet.trade.ExchangeSelectListener;
import com.ixmerex.wallet.trade.SelectMarketExchangeFragment;
import com.ixmerex.wallet.trade.ShowTokenBridgeFragment;
import com.ixmerex.wallet.trade.TradeFragment;
import com.ixmerex.wallet.trade.ValidateTradeFragment;
import com.ixmerex.wallet.wallet.AssetDetailFragment;
import com.ixmerex.wallet.wallet.CreateWalletByTypeFragment;
import com.ixmerex.wallet.wallet.ReceiveTokenBottomSheet;
import com.ixmerex.wallet.wallet.SelectOtherWalletBottomSheet;
import com.ixmerex.wallet.wallet.SendTokenFragment;
import com.ixmerex.wallet.wallet.ShowTokenBottomSheet;
import com.ixmerex.wallet.wallet.TransactionDetailFragment;
import com.ixmerex.wallet.wallet.TwentyFourWordFragment;
import com.ixmerex.wallet.wallet.WalletConnectFragment;
import com.ixmerex.wallet.walletconnect.ApproveWalletConnectFragment;

import io.ixmerex.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

// Shared click listener for several fragments; clickIndex selects the action.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 14 each pick a numbered case, and any other value, such
     * as 15 or -1, falls to the default wallet-connect rejection branch.
     */
    public final int clickIndex;
    /**
     * Fragment that every branch acts on; its runtime type must match the cast in the branch for
     * clickIndex, or onClick throws ClassCastException before doing anything.
     */
    public final Fragment target;

    public ClickDispatcher(Fragment target, int clickIndex) {
        this.clickIndex = clickIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickIndex) {
            case 0: {
                MarketFragment fragment = (MarketFragment) target;
                int DEFAULT_VALUE = MarketFragment.DEFAULT_VALUE;
                dx1.f(fragment, "this$0");
                MarketBinding marketBinding = fragment.binding;
                // With no binding the branch calls dx1.m and then throws a NullPointerException
                // through throw null, so a click after the view is gone fails loudly instead of
                // doing nothing.
                if (marketBinding == null) {
                    dx1.m("binding");
                    throw null;
                }
                marketBinding.searchInput.setText("");
                break;
            }
            case 1: {
                NewMenuFragment fragment = (NewMenuFragment) target;
                int DEFAULT_VALUE = NewMenuFragment.DEFAULT_VALUE;
                dx1.f(fragment, "this$0");
                // The privacy event is logged before the page opens, so it is recorded even if
                // startActivity then fails because no app handles the link.
                m51 analyticsLogger = new App().getAnalytics();
                Bundle bundle = new Bundle();
                ((FirebaseAnalytics) analyticsLogger.analytics).logEvent("privacy", bundle);
                String str = fragment.getWebsiteUrl();
                if (str == null) {
                    dx1.m("baseLocketUrl");
                    throw null;
                }
                // The URL is the website string with "policy" appended directly, with no separator
                // added: a base ending in "/" gives base/policy, while a base without the slash
                // runs the two together.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str.concat("policy")));
                fragment.startActivity(intent);
                break;
            }
            case 2: {
                BridgeFragment fragment = (BridgeFragment) target;
                int INITIAL_STATE = BridgeFragment.INITIAL_STATE;
                dx1.f(fragment, "this$0");
                AppLogger.a.a("state isDeposit " + fragment.isDeposit);
                // A deposit selects "ETH", otherwise "ETH2"; the value is set on the view model
                // before the sheet is shown.
                String str = fragment.isDeposit ? "ETH" : "ETH2";
                fragment.getViewModel().selectedNetwork.setValue(str);
                ShowTokenBridgeFragment showTokenBridgeFragment = new ShowTokenBridgeFragment();
                showTokenBridgeFragment.show(fragment.getChildFragmentManager(), showTokenBridgeFragment.getTag());
                break;
            }
            case 3: {
                ExchangeFragment fragment = (ExchangeFragment) target;
                int DEFAULT_VALUE = ExchangeFragment.defaultIndex;
                dx1.f(fragment, "this$0");
                // The picker gets a listener built on this fragment and the argument "type" =
                // "src". It is shown on the parent fragment manager with no tag.
                SelectMarketExchangeFragment selectMarketExchangeFragment = new SelectMarketExchangeFragment(new ExchangeSelectListener(fragment));
                Pair<String, String> pair = new Pair<>("type", "src");
                Bundle arguments = BundleKt.bundleOf(pair);
                selectMarketExchangeFragment.setArguments(arguments);
                selectMarketExchangeFragment.show(fragment.getParentFragmentManager(), (String) null);
                break;
            }
            case 4: {
                TradeFragment fragment = (TradeFragment) target;
                int DEFAULT_VALUE = TradeFragment.DEFAULT_VALUE;
                dx1.f(fragment, "this$0");
                // Only posts TRUE to the view model's clickEvent; whatever observes that value
                // does the work.
                fragment.getViewModel().clickEvent.setValue(Boolean.TRUE);
                break;
            }
            case 5: {
                BottomSheetDialogFragment fragment = (ValidateTradeFragment) target;
                int DEFAULT_ID = ValidateTradeFragment.DEFAULT_ID;
                dx1.f(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 6: {
                AssetDetailFragment fragment = (AssetDetailFragment) target;
                int ZERO = AssetDetailFragment.ZERO;
                dx1.f(fragment, "this$0");
                // Navigates to the show-token destination with no arguments bundle.
                NavHelper.findNavController(fragment).navigate(R.id.action_assetDetailFragment_to_showTokenFragment, (Bundle) null);
                break;
            }
            case 7: {
                CreateWalletByTypeFragment fragment = (CreateWalletByTypeFragment) target;
                int DEFAULT_VALUE = CreateWalletByTypeFragment.DEFAULT_VALUE;
                dx1.f(fragment, "this$0");
                NavHelper.findNavController(fragment).popBackStack();
                break;
            }
            case 8: {
                ReceiveTokenBottomSheet fragment = (ReceiveTokenBottomSheet) target;
                int DEFAULT_POSITION = ReceiveTokenBottomSheet.DEFAULT_POSITION;
                dx1.f(fragment, "this$0");
                FragmentTokenReceiveBottomSheetBinding fragmentTokenReceiveBottomSheetBinding = fragment.binding;
                // Clears the search text only while the binding exists; otherwise it throws, as in
                // branch 0.
                if (fragmentTokenReceiveBottomSheetBinding != null) {
                    ((AppCompatEditText) fragmentTokenReceiveBottomSheetBinding.edtSearch).setText("");
                    break;
                } else {
                    dx1.m("binding");
                    throw null;
                }
            }
            case 9: {
                BottomSheetDialogFragment fragment = (SelectOtherWalletBottomSheet) target;
                int DEFAULT_INDEX = SelectOtherWalletBottomSheet.DEFAULT_INDEX;
                dx1.f(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 10: {
                SendTokenFragment fragment = (SendTokenFragment) target;
                int NO_VALUE = SendTokenFragment.NO_VALUE;
                dx1.f(fragment, "this$0");
                // prepare is called on the request before it is launched, and the send_scan event
                // is logged only after launch returns.
                SendAssetRequest scanOptions = new SendAssetRequest();
                scanOptions.prepare();
                fragment.getScanLauncher().launch(scanOptions);
                m51 analyticsLogger = new App().getAnalytics();
                Bundle bundle = new Bundle();
                ((FirebaseAnalytics) analyticsLogger.analytics).logEvent("send_scan", bundle);
                break;
            }
            case 11: {
                ShowTokenBottomSheet fragment = (ShowTokenBottomSheet) target;
                int DEFAULT_ID = ShowTokenBottomSheet.DEFAULT_ID;
                dx1.f(fragment, "this$0");
                ShowTokenBinding showTokenBinding = fragment.binding;
                if (showTokenBinding != null) {
                    showTokenBinding.searchInput.setText("");
                    break;
                } else {
                    dx1.m("binding");
                    throw null;
                }
            }
            case 12: {
                TransactionDetailFragment fragment = (TransactionDetailFragment) target;
                int DEFAULT_DRAWABLE_ID = TransactionDetailFragment.DEFAULT_DRAWABLE_ID;
                dx1.f(fragment, "this$0");
                NavHelper.findNavController(fragment).popBackStack();
                break;
            }
            case 13: {
                TwentyFourWordFragment fragment = (TwentyFourWordFragment) target;
                int INVALID_POSITION = TwentyFourWordFragment.defaultIndex;
                dx1.f(fragment, "this$0");
                ClipboardManager clipboardManager = fragment.clipboardManager;
                // A missing clipboard manager throws instead of ignoring the click.
                if (clipboardManager == null) {
                    dx1.m("clipboardManager");
                    throw null;
                }
                // getText returns null when the clipboard holds no text, and then the click does
                // nothing.
                CharSequence text = clipboardManager.getText();
                if (text != null) {
                    // Splits on single spaces with no limit, so empty pieces are kept. Only
                    // exactly 24 pieces are shown: twenty-four words with a trailing space give 25
                    // pieces, and 23 words give 23, and either way the paste is ignored.
                    List words = StringsKt.split(text, new String[]{" "}, false, 0);
                    if (words.size() == 24) {
                        fragment.displayWords((ArrayList) words);
                        break;
                    }
                }
                break;
            }
            case 14: {
                WalletConnectFragment fragment = (WalletConnectFragment) target;
                int DEFAULT_VALUE = WalletConnectFragment.DEFAULT_VALUE;
                dx1.f(fragment, "this$0");
                NavHelper.findNavController(fragment).popBackStack();
                break;
            }
            default: {
                ApproveWalletConnectFragment fragment = (ApproveWalletConnectFragment) target;
                int INITIAL_STATE = ApproveWalletConnectFragment.INITIAL_STATE;
                dx1.f(fragment, "this$0");
                // Logs the rejection, rejects the session, then shows the toast before dismissing,
                // so requireContext runs while the fragment is still attached. Duration 1 is
                // Toast.LENGTH_LONG.
                m51 analyticsLogger = new App().getAnalytics();
                Bundle bundle = new Bundle();
                ((FirebaseAnalytics) analyticsLogger.analytics).logEvent("reject_connect_wallet", bundle);
                fragment.rejectSession();
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.reject_connect_request), 1).show();
                fragment.dismiss();
                break;
            }
        }
    }
}
