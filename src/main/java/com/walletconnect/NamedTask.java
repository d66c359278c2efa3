package com.walletconnect;

import okhttp3.internal.concurrent.Task;

/** OkHttp's concurrent Task: a named, possibly cancelable unit run by a TaskQueue. */
public abstract class NamedTask extends Task {
    public NamedTask(String name, boolean cancelable) {
        super(name, cancelable);
    }

    /** Runs the task once; returns the delay in nanoseconds before it runs again, or -1. */
    @Override
    public long runOnce() {
        // Returns execute()'s delay. The default -1 means the task is not scheduled again.
        return execute();
    }

    public long execute() {
        return -1L;
    }
}
