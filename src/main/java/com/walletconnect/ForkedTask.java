package com.walletconnect;

/** A task forked at a forking point, with its scope, dispatcher and the task it was forked from. */
public final class ForkedTask {
    public final TaskScope scope;
    public final Dispatcher dispatcher;
    public final Task task;
    /**
     * The task this one was forked from; task is the forked one itself.
     */
    public final Task initialTask;

    /**
     * All four are stored as given; none is checked for null.
     */
    public ForkedTask(TaskScope scope, Dispatcher dispatcher, Task task, Task initialTask) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.task = task;
        this.initialTask = initialTask;
    }
}
