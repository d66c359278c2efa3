/*
 * Executor named "ui thread" that posts each runnable, wrapped in an ExecutorTask, to a new
 * Handler on the main looper, so the work runs on the main thread.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor extends NamedExecutor {
    public static final int PRIORITY;

    static {
        PRIORITY = 0;
    }

    public MainThreadExecutor() {
        super("ui thread", 1);
    }

    @Override
    public final void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(new ExecutorTask(1, runnable, this));
    }
}
