package com.walletconnect;

import com.ixmerex.wallet.wallet.ConfirmSecretPhraseFragment;

/** Hilt's injector entry point of ConfirmSecretPhraseFragment as its Hilt_ class calls it. */
public interface ConfirmSecretPhraseComponent {
    /**
     * Fills the fragment's injected fields from the Hilt component.
     */
    void inject(ConfirmSecretPhraseFragment fragment);
}
