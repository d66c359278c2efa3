package com.walletconnect;

import io.grpc.Context;

/** A task that belongs to a gRPC Context (gRPC's ContextRunnable); subclasses say what run() does. */
public abstract class BaseTask implements Runnable {
    /**
     * The Context this task belongs to; run() is left to subclasses.
     */
    public final Context context;

    public BaseTask(Context context) {
        this.context = context;
    }
}
