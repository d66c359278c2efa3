package com.walletconnect;

/** Hilt's injector entry point of CustomTokenFragment under the fragment component's name for it; its Hilt_ class calls {@link CustomTokenComponent}. */
public interface CustomTokenInjector extends CustomTokenComponent {
    /**
     * This is its own entry under the component's name; inject() is inherited alongside it.
     */
    void h0();
}
