/*
 * Runs a Runnable while tracking three atomic slots: the owning container (slot 0), the
 * scheduler's Future or a cancel marker (slot 1), and the running thread (slot 2). dispose and run
 * race through compareAndSet, so the task is deleted from its container at most once, by whichever
 * of them claims slot 0 first. setFuture may arrive before or after dispose, and a future that
 * arrives after dispose is cancelled at once.
 */
package com.walletconnect;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class CancellableFutureTask extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {
    public final Runnable runnable;
    public static final Object INTERRUPTED = new Object();
    public static final Object INTERRUPTING = new Object();
    public static final Object FINISHED = new Object();
    public static final Object DONE = new Object();

    public CancellableFutureTask(Runnable runnable, DisposableContainer container) {
        super(3);
        this.runnable = runnable;
        lazySet(0, container);
    }

    @Override
    public final Object call() {
        run();
        return null;
    }

    @Override
    public final void dispose() {
        Object obj;
        // Retries until slot 1 holds a cancel marker, because setFuture or a finishing run may
        // change the slot concurrently; a slot already final is left alone.
        while (true) {
            Object obj4 = get(1);
            if (obj4 == FINISHED || obj4 == INTERRUPTED || obj4 == INTERRUPTING) {
                break;
            }
            // Interrupt only when disposed from a thread other than the running one.
            boolean z = get(2) != Thread.currentThread();
            if (compareAndSet(1, obj4, z ? INTERRUPTING : INTERRUPTED)) {
                if (obj4 != null) {
                    ((Future) obj4).cancel(z);
                }
                break;
            }
        }
        // Storing DONE tells run not to delete the task again; FINISHED or null means there is
        // nothing left to remove.
        do {
            obj = get(0);
            if (obj == FINISHED || obj == DONE || obj == null) {
                return;
            }
        } while (!compareAndSet(0, obj, DONE));
        ((DisposableContainer) obj).delete(this);
    }

    /**
     * If dispose ran first, the incoming future is cancelled at once, interrupting only when the
     * stored marker is INTERRUPTING, and it is never stored.
     */
    public final void setFuture(Future<?> future) {
        Object obj;
        do {
            obj = get(1);
            if (obj == FINISHED) {
                return;
            }
            if (obj == INTERRUPTED) {
                future.cancel(false);
                return;
            } else if (obj == INTERRUPTING) {
                future.cancel(true);
                return;
            }
        } while (!compareAndSet(1, obj, future));
    }

    @Override
    public final void run() {
        lazySet(2, Thread.currentThread());
        try {
            this.runnable.run();
        } catch (Throwable b) {
            try {
                ErrorHooks.onError(b);
            } catch (Throwable th) {
                // When the error hook itself throws, the thread slot and both markers are still
                // settled as on a normal return before the error propagates.
                lazySet(2, null);
                Object obj4 = get(0);
                if (obj4 != DONE && compareAndSet(0, obj4, FINISHED) && obj4 != null) {
                    ((DisposableContainer) obj4).delete(this);
                }
                Object obj2;
                do {
                    obj2 = get(1);
                } while (obj2 != INTERRUPTED && obj2 != INTERRUPTING && !compareAndSet(1, obj2, FINISHED));
                throw th;
            }
        }
        lazySet(2, null);
        Object obj3 = get(0);
        if (obj3 != DONE && compareAndSet(0, obj3, FINISHED) && obj3 != null) {
            ((DisposableContainer) obj3).delete(this);
        }
        Object obj;
        do {
            obj = get(1);
        } while (obj != INTERRUPTED && obj != INTERRUPTING && !compareAndSet(1, obj, FINISHED));
    }
}
