package com.walletconnect;

import android.content.SharedPreferences;
import com.squareup.moshi.JsonAdapter;
import ir.metrix.internal.messaging.message.StoredMessage;

/** The Metrix message store: stored messages as JSON in shared preferences, keyed by message id. */
public final class MessageStore {
    /**
     * Entries are JSON text, and serializer turns them to and from StoredMessage.
     */
    public final SharedPreferences prefs;
    public final JsonAdapter<StoredMessage> serializer;

    public MessageStore(SharedPreferences prefs, JsonAdapter<StoredMessage> serializer) {
        this.prefs = prefs;
        this.serializer = serializer;
    }
}
