/*
 * Calls delete on the engine's verifyContextStorageRepository for approveParams.verifyContextId
 * within a supervisorScope.
 */
package com.walletconnect

import kotlinx.coroutines.supervisorScope

suspend inline fun approveSupervisorJob(engine: SignEngine, approveParams: ApproveParams) =
    supervisorScope {
        engine.verifyContextStorageRepository.delete(approveParams.verifyContextId)
    }
