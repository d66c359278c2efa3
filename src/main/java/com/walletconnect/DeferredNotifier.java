package com.walletconnect;

/**
 * Runnable that passes the callback and flag to the owning task's dispatcher when run.
 */
public final class DeferredNotifier implements Runnable {
    public final ConnectionCallback callback;
    public final boolean notifyFlag;

    public final ConnectionTask owner;

    public DeferredNotifier(ConnectionTask connectionTask, ConnectionCallback callback, boolean z) {
        this.owner = connectionTask;
        this.callback = callback;
        this.notifyFlag = z;
    }

    @Override
    public final void run() {
        this.owner.dispatcher.dispatch(this.callback, this.notifyFlag);
    }
}
