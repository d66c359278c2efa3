package com.walletconnect;

import com.ixmerex.wallet.menu.SelectCurrencyTypeBottomSheetFragment;

/** Hilt's injector entry point of SelectCurrencyTypeBottomSheetFragment; the fragment component implements it under the name injectSelectCurrencyType. */
public interface j24 {
    void injectSelectCurrencyType(SelectCurrencyTypeBottomSheetFragment fragment);

    /**
     * b only forwards to injectSelectCurrencyType; both names inject the same bottom sheet.
     */
    default void b(SelectCurrencyTypeBottomSheetFragment fragment) {
        injectSelectCurrencyType(fragment);
    }
}
