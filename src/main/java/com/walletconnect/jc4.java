package com.walletconnect;

/** Hilt's injector entry point of SignUpFragment (its Hilt_ class calls it on first attach). */
public interface jc4 {
    /**
     * Takes no argument; the fragment is not passed through this method.
     */
    void c();
}
