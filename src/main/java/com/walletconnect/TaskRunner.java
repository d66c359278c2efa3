package com.walletconnect;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The Metrix SDK's task thread (the SDK is not served): runs its tasks one at a time, now or after a delay. */
public final class TaskRunner {
    /**
     * One daemon thread named metrix: tasks run in order, one at a time, and never keep the
     * process alive.
     */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "metrix");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }

    public static void post(Function0 task) {
        executor.execute(task::invoke);
    }

    public static void postDelayed(DurationValue delay, Function0 task) {
        executor.schedule(task::invoke, delay.toMillis(), TimeUnit.MILLISECONDS);
    }
}
