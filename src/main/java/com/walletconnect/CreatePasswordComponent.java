package com.walletconnect;

/** Hilt's injector entry point of CreatePasswordFragment as its Hilt_ class calls it (it has no injected fields). */
public interface CreatePasswordComponent {
    /**
     * Takes no argument, since the fragment has no field to fill.
     */
    void inject();
}
