/*
 * Runs a wrapped task, then always calls Tracker.onRunFinished, even when the task throws.
 */
package com.walletconnect;

public final class CleanupRunnable implements Runnable {
    public final Runnable task;

    public CleanupRunnable(Runnable runnable) {
        // A null task is rejected at construction rather than at run time.
        if (runnable == null) {
            throw new NullPointerException("runnable");
        }
        this.task = runnable;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } finally {
            Tracker.onRunFinished();
        }
    }
}
