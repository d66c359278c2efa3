package com.walletconnect;

/** A task an executor posts (MainThreadExecutor): kind 1 runs the runnable on the thread that runs this task. */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Runnable runnable;
    public final Object executor;

    public ExecutorTask(int kind, Runnable runnable, Object executor) {
        this.kind = kind;
        this.runnable = runnable;
        this.executor = executor;
    }

    @Override
    public void run() {
        // kind and executor are not read here; every kind runs the runnable directly.
        runnable.run();
    }
}
