package com.walletconnect;

/** The Metrix event flush scheduler's pending task as the copies read it: the flush mode it was queued with. */
public final class FlushScheduler {
    private FlushScheduler() {
    }

    public static final class Task {
        /**
         * The mode the task was queued with; it is fixed once the task is built.
         */
        public final FlushMode mode;

        public Task(FlushMode mode) {
            this.mode = mode;
        }
    }
}
