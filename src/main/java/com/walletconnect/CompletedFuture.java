/*
 * Gives a future that is already finished, bound to an executor that runs its listener callbacks.
 * It can't be cancelled, and awaiting it returns at once unless the thread is interrupted. A
 * listener added on the executor's own thread runs inline, up to a nesting limit held in
 * thread-local state. Other listeners are handed to the executor as a task.
 */
package com.walletconnect;

import java.util.concurrent.TimeUnit;

public abstract class CompletedFuture<V> extends BaseFuture<V> {
    /**
     * The executor that listener notifications run on; addListener throws if it is null.
     */
    public final ThreadOwnership executor;

    public CompletedFuture(ThreadOwnership executor) {
        this.executor = executor;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    public ThreadOwnership getExecutor() {
        return this.executor;
    }

    @Override
    public ResultHandle<V> addListener(ResultListener<? extends ResultHandle<? super V>> completionListener) {
        // The listener is checked before the executor, so a null listener is reported first even
        // when both are null.
        ThreadOwnership executor = getExecutor();
        if (completionListener == null) {
            throw new NullPointerException("listener");
        }
        LogSink logger = AbstractPromise.LOGGER;
        if (executor == null) {
            throw new NullPointerException("eventExecutor");
        }
        if (executor.inEventLoop()) {
            ThreadLocalState state = ThreadStateLookup.current();
            int depth = state.listenerStackDepth;
            // Notify inline while the nesting depth allows it, otherwise hand off to the executor
            if (depth < AbstractPromise.MAX_LISTENER_STACK_DEPTH) {
                // The finally block restores the depth even if the listener throws, so one failing
                // callback doesn't leave the counter raised for later ones.
                state.listenerStackDepth = depth + 1;
                try {
                    AbstractPromise.notifyListener(this, completionListener);
                } finally {
                    state.listenerStackDepth = depth;
                }
                return this;
            }
        }
        // Reached when called off the event loop or when inline nesting is at the limit.
        ListenerNotifyTask task = new ListenerNotifyTask(this, completionListener);
        try {
            executor.execute(task);
        } catch (Throwable e) {
            // A failed submission is only logged; the caller still gets this future back, and the
            // listener is not run.
            AbstractPromise.REJECTED_EXECUTION_LOGGER.error("Failed to submit a listener notification task. Event loop shut down?", e);
        }
        return this;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public ResultHandle<V> await() throws InterruptedException {
        // Thread.interrupted also clears the interrupt flag, so a second call right after the
        // exception returns normally.
        if (!Thread.interrupted()) {
            return this;
        }
        throw new InterruptedException();
    }

    @Override
    public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        if (!Thread.interrupted()) {
            return true;
        }
        throw new InterruptedException();
    }

    /**
     * Listeners are never stored, since each is notified or scheduled as soon as it is added, so
     * there is nothing to remove.
     */
    @Override
    public ResultHandle<V> removeListener(ResultListener<? extends ResultHandle<? super V>> completionListener) {
        return this;
    }
}
