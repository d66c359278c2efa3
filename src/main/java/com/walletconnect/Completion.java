package com.walletconnect;

/** Holds the callback told when work has completed. */
public final class Completion {
    private Completion() {
    }

    public interface Callback {
        /**
         * Called with no result once the work has completed.
         */
        void onComplete();
    }
}
