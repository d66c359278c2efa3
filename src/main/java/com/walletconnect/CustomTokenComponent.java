package com.walletconnect;

/** Hilt's injector entry point of CustomTokenFragment as its Hilt_ class calls it (it has no injected fields). */
public interface CustomTokenComponent {
    /**
     * Takes no argument, since the fragment has no field to fill.
     */
    void inject();
}
