/*
 * Runnable that, while holding a lock on the worker's j field, checks the worker's o flag. If o is
 * set, it calls m on the worker's p with a new ListenableWorker.a.b; otherwise it passes p the
 * future given at construction.
 */
package com.walletconnect;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintTrackingRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;

    public final ListenableFuture future;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public final void run() {
        // Locking j makes the read of o and the call on p a single step for any other code that
        // also locks j.
        synchronized(this.worker.j) {
            if(this.worker.o) {
                this.worker.getClass();
                this.worker.p.m(new ListenableWorker.a.b());
            } else {
                this.worker.p.q(this.future);
            }
        }
    }
}
