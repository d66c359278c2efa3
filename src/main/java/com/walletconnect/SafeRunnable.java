package com.walletconnect;

import io.grpc.internal.LogExceptionRunnable;

/** gRPC's LogExceptionRunnable: runs a task and logs what it throws; hands on to it. */
public final class SafeRunnable implements Runnable {
    public final LogExceptionRunnable runnable;

    public SafeRunnable(Runnable task) {
        this.runnable = new LogExceptionRunnable(task);
    }

    @Override
    public void run() {
        // A throwable from the task is logged and then rethrown; it is not swallowed.
        runnable.run();
    }

    @Override
    public String toString() {
        return runnable.toString();
    }
}
