/*
 * Wraps a callback and a pending outcome in a Runnable, so that handing the outcome to the
 * callback can be posted to an executor or handler.
 */
package com.walletconnect;

public final class CallbackRunnable implements Runnable {
    public final FutureBase.Callback callback;
    public final Outcome payload;

    public CallbackRunnable(FutureBase.Callback callback, PendingOutcome pending) {
        this.callback = callback;
        this.payload = pending;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.deliver(this.payload);
    }
}
