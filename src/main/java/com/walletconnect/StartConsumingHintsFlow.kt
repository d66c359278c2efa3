/*
 * Builds a flow that runs consumeHints before reading the fetcher's channel j, then passes it to
 * y93.a with APPEND.
 */
package com.walletconnect

import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.withLock

class StartConsumingHintsFlow (private val pageFetcher: y93<Any, Any>)  {

   suspend fun invoke() {
       val holder = pageFetcher.l
       // The hints flow is built while the holder's lock is held.
       val consumeHintsJob = holder.a.withLock {
            // Reading holder.b under the lock gives a consistent fetcher, but the flow is only
            // built here, not collected.
            val fetcher = holder.b
            fetcher
                .j
                .consumeAsFlow()
                .onStart {
                    consumeHints(fetcher)
                }

        }
        // The flow from consumeAsFlow can be collected only once, because collecting it consumes
        // the channel.
        y93.a(pageFetcher, consumeHintsJob, xg2.APPEND)

    }
}
