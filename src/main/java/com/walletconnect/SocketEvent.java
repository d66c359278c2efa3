/*
 * Defines the immutable value types for web-socket traffic under the abstract SocketEvent root:
 * connection lifecycle events, text or byte payloads, close reasons, and JSON-RPC requests and
 * acknowledgements. Most concrete types are final classes of final fields, and their equals,
 * hashCode and toString work from those fields, so instances compare by value and can serve as map
 * keys. Constructors check non-null parameters with Intrinsics.checkNotNullParameter, which throws
 * NullPointerException naming the parameter. hashCode uses a multiply-by-31 scheme and folds each
 * long id or ttl into an int by xoring its high and low 32 bits.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public abstract class SocketEvent {

    /**
     * Groups a tag, a time-to-live and a prompt flag into one value; two instances are equal only
     * when all three fields match.
     */
    public static final class IrnParams extends SocketEvent {
        public final int tag;
        public final long ttl;
        public final boolean prompt;

        public IrnParams(int tag, long ttl, boolean prompt) {
            this.tag = tag;
            this.ttl = ttl;
            this.prompt = prompt;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            // Identity shortcut; the instanceof test below also returns false for null.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IrnParams)) {
                return false;
            }
            IrnParams irnParams = (IrnParams) obj;
            if (this.tag != irnParams.tag) {
                return false;
            }
            if (this.ttl != irnParams.ttl) {
                return false;
            }
            return this.prompt == irnParams.prompt;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            long ttlValue = this.ttl;
            // Folds the 64-bit ttl into 32 bits: for ttl = 2^32 + 5, ttl >>> 32 is 1, the xor
            // gives 2^32 + 4, and the int cast keeps 4.
            int i = (int) (ttlValue ^ (ttlValue >>> 32));
            // For tag = 1 and ttl = 0: (1 * 31 + 0) * 31 = 961; with prompt true the result is
            // 962, with false it is 961.
            int m = ((this.tag * 31) + i) * 31;
            boolean flag = this.prompt;
            // The nested ternary yields 1 for true and 0 for false.
            return m + (flag ? 1 : flag ? 1 : 0);
        }

        @Override // java.lang.Object
        public final String toString() {
            StringBuilder sb = new StringBuilder("IrnParams(tag=");
            sb.append(this.tag);
            sb.append(", ttl=");
            sb.append(this.ttl);
            sb.append(", prompt=");
            sb.append(this.prompt);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Groups the lifecycle and message events of a single connection.
     */
    public static abstract class ConnectionEvent extends SocketEvent {

        public static final class ConnectionClosed extends ConnectionEvent {
            public final ShutdownReason shutdownReason;

            public ConnectionClosed(ShutdownReason shutdownReason) {
                this.shutdownReason = shutdownReason;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ConnectionClosed)) {
                    return false;
                }
                ConnectionClosed connectionClosed = (ConnectionClosed) obj;
                // areEqual handles null, so equality works even when the reason is null.
                return Intrinsics.areEqual(this.shutdownReason, connectionClosed.shutdownReason);
            }

            public final int hashCode() {
                // Dereferences shutdownReason, which the constructor does not check, so a null
                // reason makes hashCode throw NullPointerException; the same holds for
                // ConnectionClosing.
                return this.shutdownReason.hashCode();
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("OnConnectionClosed(shutdownReason=");
                sb.append(this.shutdownReason);
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * Same shape as ConnectionClosed; the two types are never equal to each other because each
         * equals checks its own class.
         */
        public static final class ConnectionClosing extends ConnectionEvent {
            public final ShutdownReason shutdownReason;

            public ConnectionClosing(ShutdownReason shutdownReason) {
                this.shutdownReason = shutdownReason;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ConnectionClosing)) {
                    return false;
                }
                ConnectionClosing connectionClosing = (ConnectionClosing) obj;
                return Intrinsics.areEqual(this.shutdownReason, connectionClosing.shutdownReason);
            }

            public final int hashCode() {
                return this.shutdownReason.hashCode();
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("OnConnectionClosing(shutdownReason=");
                sb.append(this.shutdownReason);
                sb.append(')');
                return sb.toString();
            }
        }

        public static final class ConnectionFailed extends ConnectionEvent {
            public final Throwable throwable;

            public ConnectionFailed(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ConnectionFailed)) {
                    return false;
                }
                ConnectionFailed connectionFailed = (ConnectionFailed) obj;
                // Throwable does not override Object.equals, so two failures are equal only when
                // they hold the same throwable instance, even if the messages match.
                return Intrinsics.areEqual(this.throwable, connectionFailed.throwable);
            }

            public final int hashCode() {
                return this.throwable.hashCode();
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("OnConnectionFailed(throwable=");
                sb.append(this.throwable);
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * WEB_SOCKET is erased at runtime, so the socket's concrete type is visible only at
         * compile time.
         */
        public static final class ConnectionOpened<WEB_SOCKET> extends ConnectionEvent {
            public final WEB_SOCKET webSocket;

            public ConnectionOpened(WEB_SOCKET webSocket) {
                Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                this.webSocket = webSocket;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // The raw instanceof test means a ConnectionOpened of one socket type can equal
                // one of another type whenever the two socket objects are equal.
                if (!(obj instanceof ConnectionOpened)) {
                    return false;
                }
                ConnectionOpened connectionOpened = (ConnectionOpened) obj;
                return Intrinsics.areEqual(this.webSocket, connectionOpened.webSocket);
            }

            public final int hashCode() {
                return this.webSocket.hashCode();
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("OnConnectionOpened(webSocket=");
                sb.append(this.webSocket);
                sb.append(')');
                return sb.toString();
            }
        }

        public static final class MessageReceived extends ConnectionEvent {
            /**
             * Not null-checked; equals copes with null through areEqual, but hashCode and toString
             * assume a payload is present.
             */
            public final Payload message;

            public MessageReceived(Payload payload) {
                this.message = payload;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof MessageReceived)) {
                    return false;
                }
                MessageReceived messageReceived = (MessageReceived) obj;
                return Intrinsics.areEqual(this.message, messageReceived.message);
            }

            public final int hashCode() {
                // Throws NullPointerException when message is null.
                return this.message.hashCode();
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("OnMessageReceived(message=");
                sb.append(this.message);
                sb.append(')');
                return sb.toString();
            }
        }
    }

    /**
     * Frame contents delivered inside MessageReceived, as either text or bytes.
     */
    public static abstract class Payload extends SocketEvent {

        public static final class BytesPayload extends Payload {
            public BytesPayload(byte[] value) {
                Intrinsics.checkNotNullParameter(value, "value");
            }
        }

        public static final class TextPayload extends Payload {
            public final String value;

            public TextPayload(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }

            public final String toString() {
                // Yields "Text(value=" + value + ")"; the printed prefix is "Text", not the class
                // name.
                return StringBuilderUtils.concat(new StringBuilder("Text(value="), this.value, ")");
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof TextPayload)) {
                    return false;
                }
                TextPayload textPayload = (TextPayload) obj;
                return Intrinsics.areEqual(this.value, textPayload.value);
            }

            public final int hashCode() {
                return this.value.hashCode();
            }
        }
    }

    /**
     * A close code paired with a required reason text.
     */
    public static final class ShutdownReason extends SocketEvent {
        public final int code;
        public final String reason;

        public ShutdownReason(int code, String reason) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.code = code;
            this.reason = reason;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShutdownReason)) {
                return false;
            }
            ShutdownReason shutdownReason = (ShutdownReason) obj;
            if (this.code != shutdownReason.code) {
                return false;
            }
            return Intrinsics.areEqual(this.reason, shutdownReason.reason);
        }

        public final int hashCode() {
            // With code 1000 the result is reason.hashCode() + 31000; int overflow wraps silently,
            // which is harmless for hashing.
            return this.reason.hashCode() + (this.code * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("ShutdownReason(code=");
            sb.append(this.code);
            sb.append(", reason=");
            sb.append(this.reason);
            sb.append(')');
            return sb.toString();
        }
    }

    public static abstract class RpcMessage extends SocketEvent {

        /**
         * Groups messages whose result is a boolean.
         */
        public static abstract class BoolMessage extends RpcMessage {

            public static final class BoolAckMessage extends BoolMessage {
                public final long id;
                public final String jsonrpc;
                public final boolean result;

                public BoolAckMessage(long id, String jsonrpc, boolean result) {
                    Intrinsics.checkNotNullParameter(jsonrpc, "jsonrpc");
                    this.id = id;
                    this.jsonrpc = jsonrpc;
                    this.result = result;
                }

                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof BoolAckMessage)) {
                        return false;
                    }
                    BoolAckMessage boolAckMessage = (BoolAckMessage) obj;
                    if (this.id != boolAckMessage.id) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.jsonrpc, boolAckMessage.jsonrpc)) {
                        return false;
                    }
                    return this.result == boolAckMessage.result;
                }

                public final int hashCode() {
                    long idValue = this.id;
                    // Starts from the folded id times 31, then folds jsonrpc in through
                    // HashUtils.combine with multiplier 31; the result flag adds 1 or 0 last.
                    int hash = HashUtils.combine(this.jsonrpc, ((int) (idValue ^ (idValue >>> 32))) * 31, 31);
                    boolean flag = this.result;
                    return hash + (flag ? 1 : flag ? 1 : 0);
                }

                public final String toString() {
                    // The "Acknowledgement(" prefix is also used by BoolAcknowledgement and
                    // StringAcknowledgement, so their printed forms look alike; equals still tells
                    // them apart by class.
                    StringBuilder sb = new StringBuilder("Acknowledgement(id=");
                    sb.append(this.id);
                    sb.append(", jsonrpc=");
                    sb.append(this.jsonrpc);
                    sb.append(", result=");
                    sb.append(this.result);
                    sb.append(')');
                    return sb.toString();
                }
            }
        }

        /**
         * Groups incoming JSON-RPC requests.
         */
        public static abstract class RequestMessage extends RpcMessage {

            public static final class Request extends RequestMessage {
                public final String jsonrpc;
                public final String message;
                public final String method;
                public final RequestParams params;
                public final long id;
                public final String topic;

                /**
                 * The subscription id plus the data delivered for it.
                 */
                public static final class RequestParams {
                    public final String subscriptionId;
                    public final SubscriptionData subscriptionData;

                    /**
                     * A topic and its message, both required non-null.
                     */
                    public static final class SubscriptionData {
                        public final String message;
                        public final String topic;

                        public SubscriptionData(String topic, String message) {
                            Intrinsics.checkNotNullParameter(topic, "topic");
                            Intrinsics.checkNotNullParameter(message, "message");
                            this.topic = topic;
                            this.message = message;
                        }

                        public final boolean equals(Object obj) {
                            if (this == obj) {
                                return true;
                            }
                            if (!(obj instanceof SubscriptionData)) {
                                return false;
                            }
                            SubscriptionData subscriptionData = (SubscriptionData) obj;
                            if (!Intrinsics.areEqual(this.topic, subscriptionData.topic)) {
                                return false;
                            }
                            return Intrinsics.areEqual(this.message, subscriptionData.message);
                        }

                        public final int hashCode() {
                            // topic counts with weight 31 and message with weight 1, so swapping
                            // the two strings usually changes the hash.
                            return this.message.hashCode() + (this.topic.hashCode() * 31);
                        }

                        public final String toString() {
                            StringBuilder sb = new StringBuilder("SubscriptionData(topic=");
                            sb.append(this.topic);
                            sb.append(", message=");
                            return StringBuilderUtils.concat(sb, this.message, ")");
                        }
                    }

                    /**
                     * subscriptionData is not null-checked here, but hashCode dereferences it, and
                     * so does the Request constructor.
                     */
                    public RequestParams(String subscriptionId, SubscriptionData subscriptionData) {
                        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
                        this.subscriptionId = subscriptionId;
                        this.subscriptionData = subscriptionData;
                    }

                    public final boolean equals(Object obj) {
                        if (this == obj) {
                            return true;
                        }
                        if (!(obj instanceof RequestParams)) {
                            return false;
                        }
                        RequestParams requestParams = (RequestParams) obj;
                        if (!Intrinsics.areEqual(this.subscriptionId, requestParams.subscriptionId)) {
                            return false;
                        }
                        return Intrinsics.areEqual(this.subscriptionData, requestParams.subscriptionData);
                    }

                    public final int hashCode() {
                        return this.subscriptionData.hashCode() + (this.subscriptionId.hashCode() * 31);
                    }

                    public final String toString() {
                        StringBuilder sb = new StringBuilder("Params(subscriptionId=");
                        sb.append(this.subscriptionId);
                        sb.append(", subscriptionData=");
                        sb.append(this.subscriptionData);
                        sb.append(')');
                        return sb.toString();
                    }
                }

                /**
                 * params must be non-null with non-null subscriptionData, or NullPointerException
                 * is thrown when topic is copied.
                 */
                public Request(long id, String jsonrpc, String method, RequestParams params) {
                    Intrinsics.checkNotNullParameter(jsonrpc, "jsonrpc");
                    Intrinsics.checkNotNullParameter(method, "method");
                    this.id = id;
                    this.jsonrpc = jsonrpc;
                    this.method = method;
                    this.params = params;
                    // topic and message are copied out once as shortcuts; since params is final
                    // they always match params.subscriptionData.
                    this.topic = params.subscriptionData.topic;
                    this.message = params.subscriptionData.message;
                }

                /**
                 * Leaves out topic and message because they are derived from params, which is
                 * compared last.
                 */
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof Request)) {
                        return false;
                    }
                    Request request = (Request) obj;
                    if (this.id != request.id) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.jsonrpc, request.jsonrpc)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.method, request.method)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.params, request.params);
                }

                public final int hashCode() {
                    long idValue = this.id;
                    // Chains the hash in field order: folded id times 31, then jsonrpc, then
                    // method through HashUtils.combine, then adds params.hashCode().
                    return this.params.hashCode() + HashUtils.combine(this.method, HashUtils.combine(this.jsonrpc, ((int) (idValue ^ (idValue >>> 32))) * 31, 31), 31);
                }

                public final String toString() {
                    StringBuilder sb = new StringBuilder("Request(id=");
                    sb.append(this.id);
                    sb.append(", jsonrpc=");
                    sb.append(this.jsonrpc);
                    sb.append(", method=");
                    sb.append(this.method);
                    sb.append(", params=");
                    sb.append(this.params);
                    sb.append(')');
                    return sb.toString();
                }
            }
        }

        /**
         * Groups responses whose result is a boolean.
         */
        public static abstract class RpcResponse extends RpcMessage {

            /**
             * Same fields and logic as BoolAckMessage, yet never equal to one, because equals
             * checks for BoolAcknowledgement specifically.
             */
            public static final class BoolAcknowledgement extends RpcResponse {
                public final long id;
                public final String jsonrpc;
                public final boolean result;

                public BoolAcknowledgement(long id, String jsonrpc, boolean result) {
                    Intrinsics.checkNotNullParameter(jsonrpc, "jsonrpc");
                    this.id = id;
                    this.jsonrpc = jsonrpc;
                    this.result = result;
                }

                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof BoolAcknowledgement)) {
                        return false;
                    }
                    BoolAcknowledgement boolAcknowledgement = (BoolAcknowledgement) obj;
                    if (this.id != boolAcknowledgement.id) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.jsonrpc, boolAcknowledgement.jsonrpc)) {
                        return false;
                    }
                    return this.result == boolAcknowledgement.result;
                }

                public final int hashCode() {
                    long idValue = this.id;
                    // Same sequence as BoolAckMessage.hashCode, so equal field values give equal
                    // hashes across the two types even though equals says false.
                    int hash = HashUtils.combine(this.jsonrpc, ((int) (idValue ^ (idValue >>> 32))) * 31, 31);
                    boolean flag = this.result;
                    return hash + (flag ? 1 : flag ? 1 : 0);
                }

                public final String toString() {
                    StringBuilder sb = new StringBuilder("Acknowledgement(id=");
                    sb.append(this.id);
                    sb.append(", jsonrpc=");
                    sb.append(this.jsonrpc);
                    sb.append(", result=");
                    sb.append(this.result);
                    sb.append(')');
                    return sb.toString();
                }
            }
        }

        /**
         * Groups responses whose result is text.
         */
        public static abstract class StringResponse extends RpcMessage {

            public static final class StringAcknowledgement extends StringResponse {
                public final String jsonrpc;
                public final String result;
                public final long id;

                public StringAcknowledgement(long id, String jsonrpc, String result) {
                    Intrinsics.checkNotNullParameter(jsonrpc, "jsonrpc");
                    // Unlike the boolean acknowledgements, the result here is an object and must
                    // be non-null.
                    Intrinsics.checkNotNullParameter(result, "result");
                    this.id = id;
                    this.jsonrpc = jsonrpc;
                    this.result = result;
                }

                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof StringAcknowledgement)) {
                        return false;
                    }
                    StringAcknowledgement stringAcknowledgement = (StringAcknowledgement) obj;
                    if (this.id != stringAcknowledgement.id) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.jsonrpc, stringAcknowledgement.jsonrpc)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.result, stringAcknowledgement.result);
                }

                public final int hashCode() {
                    long idValue = this.id;
                    // The folded id and jsonrpc are combined first, and result.hashCode() is then
                    // added with weight 1.
                    return this.result.hashCode() + HashUtils.combine(this.jsonrpc, ((int) (idValue ^ (idValue >>> 32))) * 31, 31);
                }

                public final String toString() {
                    StringBuilder sb = new StringBuilder("Acknowledgement(id=");
                    sb.append(this.id);
                    sb.append(", jsonrpc=");
                    sb.append(this.jsonrpc);
                    sb.append(", result=");
                    return StringBuilderUtils.concat(sb, this.result, ")");
                }
            }
        }
    }
}
