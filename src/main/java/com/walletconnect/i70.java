package com.walletconnect;

import com.ixmerex.wallet.wallet.ConfirmSecretPhraseFragment;

/** The fragment component's injector of ConfirmSecretPhraseFragment, under its readable name. */
public interface i70 extends ConfirmSecretPhraseComponent {
    void injectConfirmSecretPhrase(ConfirmSecretPhraseFragment fragment);

    /**
     * Calls through inject end in injectConfirmSecretPhrase, so the component only implements the
     * readable name.
     */
    @Override
    default void inject(ConfirmSecretPhraseFragment fragment) {
        injectConfirmSecretPhrase(fragment);
    }
}
