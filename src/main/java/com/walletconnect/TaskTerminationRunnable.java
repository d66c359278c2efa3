/*
 * Cleans up after a connection task terminates. It logs the termination at INFO and removes the
 * task from the owning ClientManager's task collection and registry entries. It then lets the
 * manager check whether it can terminate too.
 */
package com.walletconnect;

public final class TaskTerminationRunnable implements Runnable {
    public final ConnectionTask connectionTask;

    public TaskTerminationRunnable(ConnectionTask connectionTask) {
        this.connectionTask = connectionTask;
    }

    @Override
    public final void run() {
        ConnectionTask connectionTask = this.connectionTask;
        connectionTask.logger.log(LogLevel.Severity.INFO, "Terminated");
        // The callback is cast to SubchannelCallback to reach its enclosing ConnectionWrapper and,
        // through it, the ClientManager.
        ClientManager.ConnectionWrapper listener = ((SubchannelCallback) connectionTask.callback).this$1;
        listener.this$0.connectionTasks.remove(connectionTask);
        ClientManager clientManager = listener.this$0;
        ResourceCleaner.remove(clientManager.registry.entries, connectionTask);
        ClientManager.maybeTerminate(clientManager);
    }
}
