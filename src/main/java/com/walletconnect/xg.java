package com.walletconnect;

/** Hilt's injector entry point of AssetDetailFragment under the fragment component's name for it; its Hilt_ class calls {@link AssetDetailComponent}. */
public interface xg extends AssetDetailComponent {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void D();
}
