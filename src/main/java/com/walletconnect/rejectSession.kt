/*
 * Calls l.delete with params.a inside a supervisorScope and returns its result.
 */
package com.walletconnect

import kotlinx.coroutines.supervisorScope

suspend fun SignEngine.rejectSession(
    params: di3
) = supervisorScope {
    l.delete(params.a)
}
