/*
 * Deletes the verify context stored under a JSON-RPC response's id from the engine's repository.
 * The delete runs inside supervisorScope, so a failing child of that block does not cancel its
 * siblings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.JsonRpcResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

class RespondSessionRequestCleanup(private val engine: SignEngine, private val response: JsonRpcResponse) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            engine.verifyContextStorageRepository.delete(response.id)
        }
    }
}
