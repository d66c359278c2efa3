/*
 * Wraps an exception in an SDKError and emits it on the AuthEngine's engineEvents, so failures
 * reach listeners through that one stream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

internal suspend fun AuthEngine.emitAuthRequestError(exception: Exception) =
    engineEvents.emit(SDKError(exception))
