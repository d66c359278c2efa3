package com.walletconnect;

/** Hilt's injector entry point of CreateWalletByTypeFragment under the fragment component's name for it; its Hilt_ class calls {@link CreateWalletByTypeComponent}. */
public interface CreateWalletByTypeInjector extends CreateWalletByTypeComponent {
    /**
     * This is its own entry under the component's name; inject() is inherited alongside it.
     */
    void m();
}
