package com.walletconnect;

/** Hilt's injector entry point of LoginFragment (its Hilt_ class calls it on first attach). */
public interface ri2 {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void n();
}
