/*
 * Models the events a UI layer can receive as one class tree: an empty state, a wrapped WebSocket
 * event, a lifecycle state change and a connection state change. Each carrying type compares,
 * hashes and prints by its single held value. Each empty case is a shared singleton without an
 * equals override, so equality with NoEvent or NoStateChange is identity.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiEvent {
    /**
     * Shared singleton for the case with nothing to show.
     */
    public static final class EmptyState extends UiEvent {
        public static final EmptyState INSTANCE = new EmptyState();
    }

    /**
     * Either an emitted socket event or the NoEvent singleton.
     */
    public static abstract class EventWrapper extends UiEvent {

        public static final class EventEmission<T extends WebSocketEvents.WebSocketEvent> extends EventWrapper {
            public final T event;

            public EventEmission(T t) {
                super(0);
                // A null event is rejected at construction, so hashCode and toString always have a
                // value to use.
                Intrinsics.checkNotNullParameter(t, "event");
                this.event = t;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof EventEmission)) {
                    return false;
                }
                // Two emissions are equal when their events are equal, regardless of the type
                // argument.
                if (!Intrinsics.areEqual(this.event, ((EventEmission) obj).event)) {
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                return this.event.hashCode();
            }

            public final String toString() {
                return "Event(event=" + this.event + ")";
            }
        }

        public static final class NoEvent extends EventWrapper {
            public static final NoEvent INSTANCE = new NoEvent();

            public NoEvent() {
                super( 0);
            }
        }

        public EventWrapper(int i) {
        }
    }

    /**
     * Either a lifecycle state change or the NoStateChange singleton.
     */
    public static abstract class StateEvent extends UiEvent {

        public static final class StateChange<T extends LifecycleSource.State> extends StateEvent {
            public final T state;

            public StateChange(T t) {
                super(0);
                // Same null check and value-based equality as EventEmission, applied to the
                // lifecycle state.
                Intrinsics.checkNotNullParameter(t, "state");
                this.state = t;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof StateChange)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.state, ((StateChange) obj).state)) {
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                return this.state.hashCode();
            }

            public final String toString() {
                return "StateChange(state=" + this.state + ")";
            }
        }

        public static final class NoStateChange extends StateEvent {
            public static final NoStateChange INSTANCE = new NoStateChange();

            public NoStateChange() {
                super( 0);
            }
        }

        public StateEvent(int i) {
        }
    }

    /**
     * Wraps a connection state directly under UiEvent; unlike the other carriers, its constructor
     * performs no null check.
     */
    public static final class OnStateChange<T extends ConnectionState> extends UiEvent {
        public final T state;

        public OnStateChange(T t) {
            this.state = t;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnStateChange)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, ((OnStateChange) obj).state)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.state.hashCode();
        }

        /**
         * Prints as OnStateChange(state=...) using the state's own toString.
         */
        public final String toString() {
            return "OnStateChange(state=" + this.state + ")";
        }
    }

}
