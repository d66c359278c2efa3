package com.walletconnect;

/** Owns the queue DispatchRunnable3 makes its call on. */
public class TaskHost {
    /**
     * Public and mutable; null until assigned.
     */
    public TaskQueue taskQueue;
}
