package ir.metrix.internal.messaging.message;

/**
 * Stand-in for the Metrix analytics SDK's StoredMessage (the SDK is not served): a message kept in
 * the SDK's message store until it is sent, keyed by its id. The shrunk names stand as the store
 * reads them: a is the message, a.b its id.
 */
public class StoredMessage {
    public final Message a;

    public StoredMessage(Message a) {
        this.a = a;
    }

    public static class Message {
        public final String b;

        public Message(String b) {
            this.b = b;
        }
    }
}
