/*
 * Wraps a Runnable so that it runs after the current thread's Android priority is set to 10, the
 * background level. The priority is not restored afterwards.
 */
package com.walletconnect;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(10);
        this.runnable.run();
    }
}
