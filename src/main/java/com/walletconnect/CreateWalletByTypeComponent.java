package com.walletconnect;

/** Hilt's injector entry point of CreateWalletByTypeFragment as its Hilt_ class calls it (it has no injected fields). */
public interface CreateWalletByTypeComponent {
    /**
     * Takes no argument; the fragment has nothing for it to set.
     */
    void inject();
}
