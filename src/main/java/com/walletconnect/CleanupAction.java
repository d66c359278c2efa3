package com.walletconnect;

/** A cleanup ChainedRunner runs after its delegate, with the shared context. */
public interface CleanupAction {
    /**
     * May throw any Throwable, not only exceptions.
     */
    void perform(Object context) throws Throwable;
}
