package com.walletconnect;

/** Hilt's injector entry point of ImportWalletByTypeFragment as its Hilt_ class calls it (it has no injected fields). */
public interface ImportWalletByTypeComponent {
    /**
     * It takes no target argument, so the call fills nothing.
     */
    void inject();
}
