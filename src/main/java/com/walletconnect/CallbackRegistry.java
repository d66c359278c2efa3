package com.walletconnect;

/** Holds the completion callback type of a registry entry (DispatchRunnable3). */
public final class CallbackRegistry {
    private CallbackRegistry() {
    }

    public static final class Entry {
        private Entry() {
        }

        /**
         * Adds nothing to Completion.Callback; it only names the type here.
         */
        public interface Callback extends Completion.Callback {
        }
    }
}
