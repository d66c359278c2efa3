package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

suspend fun AuthEngine.emitAuthError(e: Exception) {
    // The exception is wrapped and emitted instead of thrown, so execution continues.
    n.emit(SDKError(e))
}
