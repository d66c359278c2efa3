/*
 * Wraps an exception in SDKError and emits it on the sign engine's r; the suppressions let this
 * file reach SignEngine's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

private suspend fun SignEngine.emitSessionDeleteError(exception: Exception) {
    r.emit(SDKError(exception))
}
