package com.walletconnect;

/** Hilt's injector entry point of ImportWalletByTypeFragment under the fragment component's name for it; its Hilt_ class calls {@link ImportWalletByTypeComponent}. */
public interface ds1 extends ImportWalletByTypeComponent {
    /**
     * J takes no argument and is declared on top of what ImportWalletByTypeComponent requires.
     */
    void J();
}
