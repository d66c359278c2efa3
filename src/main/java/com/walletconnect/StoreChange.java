package com.walletconnect;

import ir.metrix.internal.messaging.message.StoredMessage;

/** A pending change of the Metrix message store: a message to write, or the id of one to remove. */
public abstract class StoreChange {
    /**
     * Upsert carries the whole message to write.
     */
    public static final class Upsert extends StoreChange {
        public final StoredMessage message;

        public Upsert(StoredMessage message) {
            this.message = message;
        }
    }

    /**
     * Removal carries only the id of the stored message to remove.
     */
    public static final class Removal extends StoreChange {
        public final String id;

        public Removal(String id) {
            this.id = id;
        }
    }
}
