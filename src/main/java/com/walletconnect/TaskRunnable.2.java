package com.walletconnect;

/**
 * Defers tk0.x(task, callback) until the runnable is executed.
 */
public final class TaskRunnable implements Runnable {
    public final ai1 callback;
    public final kh1 task;

    public TaskRunnable(kh1 task, ai1 callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        tk0.x(this.task, this.callback);
    }
}
