package com.walletconnect;

/** An Outcome still to be delivered by a CallbackRunnable. */
public interface PendingOutcome extends Outcome {
}
