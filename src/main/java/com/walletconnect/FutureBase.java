package com.walletconnect;

/** The future whose Callback a CallbackRunnable delivers an Outcome to. */
public abstract class FutureBase {
    /** Receives the outcome of a FutureBase. */
    public interface Callback {
        /**
         * Success and failure both arrive through this one method, inside the Outcome.
         */
        void deliver(Outcome outcome);
    }
}
