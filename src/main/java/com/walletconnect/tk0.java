package com.walletconnect;

import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

/**
 * The listener call of Netty's DefaultPromise under its shrunk names (tk0, x): DeferredTaskRunnable runs it on the
 * future's executor. Netty keeps its own private, so it is written here.
 */
public final class tk0 {
    private static final InternalLogger logger = InternalLoggerFactory.getInstance(tk0.class);

    private tk0() {
    }

    /** Tells the listener that the future is done; what the listener throws is logged, not passed on. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void x(kh1 future, ai1 listener) {
        // Catching Throwable keeps a listener's failure from reaching the executor or stopping the
        // listeners after it.
        try {
            listener.operationComplete(future);
        } catch (Throwable t) {
            // The failure is logged as a warning and not rethrown; the caller never sees it.
            logger.warn("An exception was thrown by " + listener.getClass().getName() + ".operationComplete()", t);
        }
    }
}
