package com.walletconnect;

/** Hilt's injector entry point of AssetDetailFragment as its Hilt_ class calls it (it has no injected fields). */
public interface AssetDetailComponent {
    /**
     * Nothing is passed in, so a call cannot touch the fragment.
     */
    void inject();
}
