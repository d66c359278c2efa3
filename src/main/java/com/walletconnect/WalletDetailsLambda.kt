package com.walletconnect

import kotlinx.coroutines.flow.FlowCollector

/**
 * Its invoke accepts any collector and emits nothing.
 */
class WalletDetailsLambda {
    // Does nothing with the collector.
    suspend fun invoke(wrapperCollector: FlowCollector<*>) {
    }
}
