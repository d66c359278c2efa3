package com.walletconnect;

/** The handler a ServiceTask hands a ready TaskWorker to. */
public interface TaskHandler {
    /**
     * May throw any Exception to its caller.
     */
    void handle(TaskWorker worker) throws Exception;
}
