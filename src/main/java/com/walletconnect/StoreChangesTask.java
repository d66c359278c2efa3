/*
 * Writes queued message-store changes to SharedPreferences when invoked as a one-argument Kotlin
 * function. The queued changes and the store come from the constructor. Each call applies every
 * queued upsert or removal in one editor, then empties the queue.
 */
package com.walletconnect;

import android.content.SharedPreferences;

import ir.metrix.internal.messaging.message.StoredMessage;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreChangesTask extends Lambda implements Function1 {
    public final List<StoreChange> changes;
    public final MessageStore store;

    @Override
    public final Object invoke(Object collection) {
        // The argument is only cast and null-checked, so a non-null value that is not a
        // StoreChange throws ClassCastException. Its content plays no part in what gets persisted.
        Intrinsics.checkNotNullParameter((StoreChange) collection, "it");
        List<StoreChange> list = this.changes;
        // An empty queue skips logging and editing entirely, and the call just returns Unit.
        if (!list.isEmpty()) {
            AppLogger2 appLogger = AppLogger2.logger;
            appLogger.info("EventStore", "Persisting " + list.size() + " changes in message store");
            MessageStore messageStore = this.store;
            SharedPreferences.Editor edit = messageStore.prefs.edit();
            for (StoreChange storeChange : list) {
                if (storeChange instanceof StoreChange.Upsert) {
                    StoredMessage storedMessage = ((StoreChange.Upsert) storeChange).message;
                    // An upsert stores the message's JSON form from the store's serializer, keyed
                    // by storedMessage.a.b. Writing the same key again overwrites the earlier
                    // entry.
                    edit.putString(storedMessage.a.b, messageStore.serializer.toJson(storedMessage)).apply();
                } else if (storeChange instanceof StoreChange.Removal) {
                    // A removal deletes the entry whose key equals the change's id.
                    edit.remove(((StoreChange.Removal) storeChange).id);
                }
            }
            edit.apply();
            // Clearing the shared list after the writes stops the same changes from being
            // persisted again on the next call.
            list.clear();
        }
        return Unit.INSTANCE;
    }

    public StoreChangesTask(ArrayList arrayList, MessageStore messageStore) {
        super(1);
        this.changes = arrayList;
        this.store = messageStore;
    }
}
