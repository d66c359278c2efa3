/*
 * Runs the owner's handler when the owner reports ready, sending any Throwable, Errors included,
 * to onFailure; an unready owner gets onNotReady.
 */
package com.walletconnect;

public final class ServiceTask implements Runnable {

    public final TaskWorker owner;

    public ServiceTask(TaskWorker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.isReady()) {
            try {
                ((TaskHandler) owner.getHandler()).handle(owner);
            } catch (Throwable ex) {
                owner.onFailure(ex);
            }
        } else {
            owner.onNotReady();
        }
    }
}
