/*
 * Emits a failure as Resource.Error, with a fixed fallback text when the throwable has no message.
 */
package com.walletconnect

import kotlinx.coroutines.flow.FlowCollector

class GetAllWalletTokenErrorFlow {

    suspend operator fun invoke(collector: FlowCollector<Resource<*>>, error: Throwable) {

        collector.emit(Resource.Error(error.message ?: "error in get Token"))
    }
}
