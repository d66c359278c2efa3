package com.walletconnect;

/** A call made on a TaskQueue (DispatchRunnable3). */
public final class TaskQueueCall {
    public final TaskQueue queue;

    public TaskQueueCall(TaskQueue queue) {
        // The queue is fixed once built.
        this.queue = queue;
    }
}
