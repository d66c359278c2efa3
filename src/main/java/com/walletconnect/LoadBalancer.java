package com.walletconnect;

/** Netty's EventExecutorChooserFactory.EventExecutorChooser: picks the next executor. */
public interface LoadBalancer {
    /**
     * Successive calls may return different executors.
     */
    ThreadOwnership next();
}
