/*
 * Coroutine dispatcher that lets a block run in place only when the immediate main dispatcher
 * needs no dispatch and the fallback queue can run; each dispatched block goes to the queue
 * together with its context.
 */
package com.walletconnect;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.DispatchQueue;

public final class MainThreadAwareDispatcher extends CoroutineDispatcher {
    public final DispatchQueue fallbackQueue = new DispatchQueue();

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Off the main thread the immediate main dispatcher asks for a dispatch, so this
        // dispatcher does too.
        if (Dispatchers.getMain().getImmediate().isDispatchNeeded(context)) {
            return true;
        }
        // The queue cannot run right now: it is paused and not yet finished.
        DispatchQueue queue = this.fallbackQueue;
        return !queue.canRun();
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        this.fallbackQueue.dispatchAndEnqueue(context, block);
    }
}
