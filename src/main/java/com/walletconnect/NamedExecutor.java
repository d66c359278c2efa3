package com.walletconnect;

import java.util.concurrent.Executor;

/** An executor with a name and the number of threads it runs on; subclasses say how a task is run. */
public abstract class NamedExecutor implements Executor {
    public final String name;
    /**
     * Only stored. Nothing here starts threads or limits how many tasks run at once.
     */
    public final int threadCount;

    public NamedExecutor(String name, int threadCount) {
        this.name = name;
        this.threadCount = threadCount;
    }

    @Override
    public String toString() {
        // Returns just the name, so logs show which executor it is.
        return name;
    }
}
