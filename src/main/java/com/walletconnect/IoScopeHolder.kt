/*
 * Holds one process-wide coroutine scope on the IO dispatcher. Its supervisor job keeps a failing
 * child from cancelling its siblings.
 */
package com.walletconnect

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object IoScopeHolder {

    val supervisorJob: CompletableJob = SupervisorJob()

    val ioScope = CoroutineScope(supervisorJob + Dispatchers.IO)
}
