package com.walletconnect;

/** Hilt's injector entry point of FragmentSendAsset as its Hilt_ class calls it (it has no injected fields). */
public interface FragmentSendAssetComponent {
    /**
     * inject takes no argument, so no instance is handed over for injection.
     */
    void inject();
}
