package com.walletconnect;

/** Holds the base class sessions extend (ExecutorSession). */
public final class Sessions {
    /**
     * Private: a holder of Base, never instantiated.
     */
    private Sessions() {
    }

    public abstract static class Base {
    }
}
