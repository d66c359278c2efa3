package com.walletconnect;

/** The worker a ServiceTask runs: its handler runs when it is ready, its failures go back to it. */
public interface TaskWorker {
    /**
     * The class contract: the handler runs only when this is true; otherwise onNotReady applies.
     */
    boolean isReady();

    Object getHandler();

    void onFailure(Throwable ex);

    void onNotReady();
}
