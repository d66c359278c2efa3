package com.walletconnect;

/** The scope tasks are forked in. */
public interface TaskScope {
    /** The point where ForkingPointAction forks its tasks. */
    interface ForkingPoint {
        /**
         * Takes one ForkedTask at this point in the scope.
         */
        void fork(ForkedTask task);
    }
}
