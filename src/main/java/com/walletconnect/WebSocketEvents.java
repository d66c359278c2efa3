/*
 * Declares a web socket connection that can be cancelled, sent messages and closed with a
 * ShutdownReason, along with a factory for it and the events it reports. Each event is a final
 * nested subclass of WebSocketEvent that holds one value. Its equals, hashCode and toString depend
 * on that value alone, so two events of the same kind with equal payloads compare equal. Only
 * OnConnectionOpened and OnConnectionFailed reject a null payload when constructed.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public interface WebSocketEvents {

    /**
     * A one-method factory that returns a WebSocket from create.
     */
    interface WebSocketFactory {
        WebSocket create();
    }

    /**
     * Holds no state of its own; each subclass carries its own single payload field.
     */
    abstract class WebSocketEvent {

        public static final class OnConnectionClosed extends WebSocketEvent {

            /**
             * Not checked for null, so a closed event may carry a null reason.
             */
            public final ShutdownReason shutdownReason;

            public OnConnectionClosed(ShutdownReason shutdownReason) {
                this.shutdownReason = shutdownReason;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OnConnectionClosed)) {
                    return false;
                }
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls the reason's
                // equals.
                return Intrinsics.areEqual(this.shutdownReason, ((OnConnectionClosed) obj).shutdownReason);
            }

            @Override
            public final int hashCode() {
                return this.shutdownReason.hashCode();
            }

            @Override
            public final String toString() {
                return "OnConnectionClosed(shutdownReason=" + this.shutdownReason + ")";
            }
        }

        /**
         * The socket type is generic, but equals checks only the raw class, so two opened events
         * holding equal sockets compare equal whatever WEB_SOCKET was declared as.
         */
        public static final class OnConnectionOpened<WEB_SOCKET> extends WebSocketEvent {

            public final WEB_SOCKET webSocket;

            public OnConnectionOpened(WEB_SOCKET webSocket) {
                // A null socket is rejected with an exception, so webSocket is never null once
                // constructed.
                Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                this.webSocket = webSocket;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OnConnectionOpened)) {
                    return false;
                }
                return Intrinsics.areEqual(this.webSocket, ((OnConnectionOpened) obj).webSocket);
            }

            @Override
            public final int hashCode() {
                return this.webSocket.hashCode();
            }

            @Override
            public final String toString() {
                return "OnConnectionOpened(webSocket=" + this.webSocket + ")";
            }
        }

        public static final class OnMessageReceived extends WebSocketEvent {

            public final WebSocketMessage message;

            /**
             * Unlike the opened and failed events, the message is stored as given, with no null
             * check.
             */
            public OnMessageReceived(WebSocketMessage webSocketMessage) {
                this.message = webSocketMessage;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OnMessageReceived)) {
                    return false;
                }
                return Intrinsics.areEqual(this.message, ((OnMessageReceived) obj).message);
            }

            @Override
            public final int hashCode() {
                return this.message.hashCode();
            }

            @Override
            public final String toString() {
                return "OnMessageReceived(message=" + this.message + ")";
            }
        }

        public static final class OnConnectionFailed extends WebSocketEvent {

            public final Throwable throwable;

            public OnConnectionFailed(Throwable throwable) {
                // A null throwable is rejected here, so throwable is never null once constructed.
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OnConnectionFailed)) {
                    return false;
                }
                // Throwable does not override equals, so unless a subclass does, two failure
                // events are equal only when they hold the same throwable instance.
                return Intrinsics.areEqual(this.throwable, ((OnConnectionFailed) obj).throwable);
            }

            @Override
            public final int hashCode() {
                return this.throwable.hashCode();
            }

            @Override
            public final String toString() {
                return "OnConnectionFailed(throwable=" + this.throwable + ")";
            }
        }

        /**
         * Same shape as OnConnectionClosed, but it is a separate class, so a closing event and a
         * closed event with the same reason never compare equal.
         */
        public static final class OnConnectionClosing extends WebSocketEvent {

            public final ShutdownReason shutdownReason;

            public OnConnectionClosing(ShutdownReason shutdownReason) {
                this.shutdownReason = shutdownReason;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OnConnectionClosing)) {
                    return false;
                }
                return Intrinsics.areEqual(this.shutdownReason, ((OnConnectionClosing) obj).shutdownReason);
            }

            @Override
            public final int hashCode() {
                return this.shutdownReason.hashCode();
            }

            @Override
            public final String toString() {
                return "OnConnectionClosing(shutdownReason=" + this.shutdownReason + ")";
            }
        }
    }

    void cancel();

    boolean send(WebSocketMessage webSocketMessage);

    /**
     * Takes the same ShutdownReason type that the closing and closed events carry.
     */
    boolean close(ShutdownReason shutdownReason);
}
