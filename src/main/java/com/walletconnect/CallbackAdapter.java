/*
 * Routes callbacks from several sources to the single `owner` object given at construction. Each
 * callback method casts `owner` to the one type it needs, so an instance only works for the
 * callbacks that match its owner's type; any other call throws ClassCastException. Success results
 * and text transforms are forwarded to the owner. A scan result logs an analytics event and fills
 * the mnemonic words. Logout clears stored session state and removes the logout view. Tab setup
 * labels market tabs by position. The supplier call runs the owner's failable callable.
 */
package com.walletconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixmerex.wallet.App;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.ixmerex.wallet.login.SignUpFragment;
import com.ixmerex.wallet.market.MarketFragment;
import com.ixmerex.wallet.menu.LogOutButton;
import com.ixmerex.wallet.menu.MenuItemView;
import com.ixmerex.wallet.menu.MenuFragment;
import com.ixmerex.wallet.wallet.TwelveWordFragment;

import java.util.ArrayList;
import java.util.List;

import io.ixmerex.R;
import org.apache.commons.lang3.Functions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CallbackAdapter implements Transformer2, OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy, LogOutButton.MenuCallback, ResultCallback, Functions.FailableSupplier, Transformer3 {
    /**
     * Cast to a different type by each callback method without any check, so its runtime type
     * decides which callbacks can be used.
     */
    public final Object owner;

    public CallbackAdapter(Object obj, int i) {
        this.owner = obj;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The task result is passed unchanged to the owner function; the null check throws if the
        // owner is null.
        Function1 function1 = (Function1) this.owner;
        int i = SignUpFragment.initialValue;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for any input that is not a String.
        return TextProcessor.process((TextProcessor) this.owner, (String) obj);
    }

    @Override
    public final void handleScanResult(Object obj) {
        TwelveWordFragment twelveWordFragment = (TwelveWordFragment) this.owner;
        ScanIntentResult scanResult = (ScanIntentResult) obj;
        int i = TwelveWordFragment.defaultValue;
        Intrinsics.checkNotNullParameter(twelveWordFragment, "this$0");
        // The event name depends on whether the view model is refreshing: "scan_import_new" when
        // it is, otherwise "scan_import_first". Both events are sent with an empty bundle, and
        // this happens before the contents are checked.
        if (twelveWordFragment.getViewModel().isRefreshing()) {
            m51 holder = new App().getAnalytics();
            Bundle bundle = new Bundle();
            ((FirebaseAnalytics) holder.analytics).logEvent("scan_import_new", bundle);
        } else {
            m51 holder2 = new App().getAnalytics();
            Bundle bundle2 = new Bundle();
            ((FirebaseAnalytics) holder2.analytics).logEvent("scan_import_first", bundle2);
        }
        String str = scanResult.getContents();
        // When the scan has no contents, nothing follows the analytics event: no toast and no
        // words.
        if (str != null) {
            // The scanned text is a recovery phrase, so only its arrival is logged
            AppLogger.sink.debug("scan result received");
            // Outer whitespace is trimmed first, but inner words must be separated by exactly one
            // space. Twelve words with one double space split into 13 entries, one of them empty,
            // and so trigger the toast.
            List words = StringsKt.split(StringsKt.trim(str).toString(), new String[]{" "}, false, 0);
            if (words.size() != 12) {
                Toast.makeText(twelveWordFragment.requireContext(), twelveWordFragment.getString(R.string._12_word_scan_issue), 0).show();
            } else {
                // This runs only with exactly 12 entries; other counts show the scan-issue toast
                // instead.
                twelveWordFragment.fillMnemonicWords((ArrayList) words);
            }
        }
    }

    @Override
    public final void handleLogout() {
        MenuFragment menuFragment = (MenuFragment) this.owner;
        int i = MenuFragment.ZERO;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        AppLogger.AppLogSink appLogSink = AppLogger.sink;
        // Only whether a token exists is logged, never its value.
        appLogSink.info("user token in menu when click" + (menuFragment.getEncryptSharedPref().getUserToken() != null ? "<redacted>" : "null"));
        // The token and both exchange flags are cleared before the view is touched.
        menuFragment.getEncryptSharedPref().setUserToken(null);
        menuFragment.getSharedPrefs().setExchange(false);
        menuFragment.getSharedPrefs().setExchangeAll(false);
        LinearLayout linearLayout = (LinearLayout) menuFragment.getBinding().container;
        MenuItemView logOutButton = menuFragment.logOutBtn;
        // If logOutBtn was never assigned, this throws UninitializedPropertyAccessException, but
        // only after the token and flags above are already cleared.
        if (logOutButton != null) {
            linearLayout.removeView(logOutButton);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("logOutBtn");
            throw null;
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        MarketFragment marketFragment = (MarketFragment) this.owner;
        int i2 = MarketFragment.stableFlag;
        Intrinsics.checkNotNullParameter(marketFragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Inflated without a parent; the tab becomes its container through setCustomView.
        View inflate = LayoutInflater.from(marketFragment.requireContext()).inflate(R.layout.item_market_tab, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_tab_title);
        tab.setCustomView(inflate);
        // Positions 0 to 4 map in order to all, favorites, rls, usdt and btc. Any other position
        // keeps the layout's own text.
        switch (i) {
            case 0:
                textView.setText(marketFragment.getString(R.string.all));
                return;
            case 1:
                textView.setText(marketFragment.getString(R.string.favorites));
                return;
            case 2:
                textView.setText(marketFragment.getString(R.string.rls));
                return;
            case 3:
                textView.setText(marketFragment.getString(R.string.usdt));
                return;
            case 4:
                textView.setText(marketFragment.getString(R.string.btc));
                return;
            default:
                return;
        }
    }

    @Override // org.apache.commons.lang3.Functions.FailableSupplier
    public final Object get() throws Throwable {
        // Any exception thrown by the callable propagates unchanged to the caller.
        return ((Functions.FailableCallable) this.owner).call();
    }
}
