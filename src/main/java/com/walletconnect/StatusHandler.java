/*
 * Defines a three-way status. SUCCESS and IN_PROGRESS are shared instances, while each Failure
 * object carries its own cause, and every state has a fixed text form.
 */
package com.walletconnect;

public interface StatusHandler {
    State.Success SUCCESS = new State.Success();
    State.InProgress IN_PROGRESS = new State.InProgress();

    abstract class State {

        public static final class Failure extends State {
            public final Throwable cause;

            public Failure(Throwable th) {
                this.cause = th;
            }

            @Override
            public final String toString() {
                // Shows only the cause's message: a null message prints as FAILURE (null), and a
                // null cause throws NullPointerException.
                return String.format("FAILURE (%s)", this.cause.getMessage());
            }
        }

        public static final class InProgress extends State {
            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends State {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }
    }
}
