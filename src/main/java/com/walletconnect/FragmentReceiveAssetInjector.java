package com.walletconnect;

/** Hilt's injector entry point of FragmentReceiveAsset; its Hilt_ class calls it as {@link Resettable#reset}. */
public interface FragmentReceiveAssetInjector extends Resettable {
    void O();

    @Override
    default void reset() {
        // reset does nothing but forward to O(), so an implementation that overrides reset skips
        // O().
        O();
    }
}
