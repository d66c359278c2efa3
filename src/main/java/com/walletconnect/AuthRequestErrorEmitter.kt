package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

/**
 * The exception is wrapped in SDKError and goes out through the engine's shared event stream.
 */
internal suspend fun AuthEngine.emitAuthRequestError(exception: Exception) =
    engineEvents.emit(SDKError(exception))
