package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

suspend fun SignEngine.emitSignUpdateError(e: Exception) {
    // Errors are emitted, not rethrown, so the caller continues after this returns.
    r.emit(SDKError(e))
}
