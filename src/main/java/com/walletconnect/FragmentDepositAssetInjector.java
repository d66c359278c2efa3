package com.walletconnect;

/** Hilt's injector entry point of FragmentDepositAsset; its Hilt_ class calls it as {@link Releasable#release}. */
public interface FragmentDepositAssetInjector extends Releasable {
    void h();

    /**
     * release is only another name for h, so either call does the same.
     */
    @Override
    default void release() {
        h();
    }
}
