package com.walletconnect

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

// Input: roomDatabase + query
fun roomCreateFlow(
    inTransaction: Boolean,
    database: RoomDatabase,
    tableNames: Array<String>,
    callable: Callable<Any?>
): Flow<Any?> = flow {
    // The producer is launched inside this scope, so cancelling the collector also cancels the
    // producer, and the producer's finally block unregisters the observer.
    coroutineScope {
        // 1. Set up the Channel for notifications
        val notificationChannel = Channel<Unit>(Channel.CONFLATED)

        // 2. Create a temporary observer for Room
        val observer = object : InvalidationTracker.Observer(tableNames) {
            override fun onInvalidated(tables: Set<String>) {
                // The channel is conflated, so trySend never suspends here. A burst of
                // invalidations collapses into one pending signal and causes a single re-query.
                notificationChannel.trySend(Unit)
            }
        }

        // 3. Prime the initial value
        notificationChannel.trySend(Unit)

        // 4. Determine the Dispatcher
        val transactionDispatcher =
            coroutineContext[TransactionElement.Key]?.transactionDispatcher ?: if (inTransaction) database.transactionDispatcher() else database.queryDispatcher()

        // 5. Create a Rendezvous Channel for the final results
        val queryChannel = Channel<Any?>(Channel.RENDEZVOUS)

        // 6. Use the Parent Scope (this) to launch the producer
        launch(transactionDispatcher) {
            // The observer is registered before the first query runs, so a change made during that
            // query still queues another run.
            database.invalidationTracker.addObserver(observer)
            try {
                for (ignored in notificationChannel) {
                    val results = callable.call()

                    // Use send() which suspends until the result is collected
                    queryChannel.send(results)
                }
            } finally {
                database.invalidationTracker.removeObserver(observer)
            }
        }

        // 7. Collect results and emit them to the downstream collector
        emitAll(queryChannel)
    }
}
