/*
 * Runnable that, when run, creates a TaskQueueCall over the owner's task queue and then calls the
 * completion callback.
 */
package com.walletconnect;

public final class DispatchRunnable3 implements Runnable {
    public final TaskHost owner;
    public final Completion.Callback callback;

    public DispatchRunnable3(TaskHost owner, CallbackRegistry.Entry.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TaskQueue taskQueue = this.owner.taskQueue;
        // getClass() raises a NullPointerException when the owner has no queue, before the
        // callback runs.
        taskQueue.getClass();
        new TaskQueueCall(taskQueue);
        this.callback.onComplete();

    }
}
