/*
 * Wraps a task and a callback in a Runnable whose run passes both to tk0.x and adds no logic of
 * its own.
 */
package com.walletconnect;

public final class DeferredTaskRunnable implements Runnable {
    public final ai1 callback;
    public final kh1 task;

    public DeferredTaskRunnable(kh1 task, ai1 callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        tk0.x(this.task, this.callback);
    }
}
