package com.walletconnect;

/** Hilt's injector entry point of FragmentSendAsset under the fragment component's name for it; its Hilt_ class calls {@link FragmentSendAssetComponent}. */
public interface ed1 extends FragmentSendAssetComponent {
    /**
     * s takes no argument and is declared on top of FragmentSendAssetComponent's members.
     */
    void s();
}
