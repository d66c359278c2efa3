/*
 * Handle keeps a volatile released flag; ensureNotReleased throws IllegalStateException once any
 * thread has set it.
 */
package com.walletconnect;

public abstract class ReleasableHandle {

    public static final class Handle extends ReleasableHandle {
        public volatile boolean released;

        public final void ensureNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
