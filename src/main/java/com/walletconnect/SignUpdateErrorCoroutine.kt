/*
 * Wraps any given exception in SDKError and emits it through r, with suppressions allowing access
 * to internal SDK members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

suspend fun SignEngine.emitSignUpdateError(e: Exception) {
    r.emit(SDKError(e))
}
