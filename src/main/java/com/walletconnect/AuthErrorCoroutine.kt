/*
 * Wraps the given exception in SDKError and emits it through n; the file-wide suppressions let
 * this code reach the SDK's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

suspend fun AuthEngine.emitAuthError(e: Exception) {
    n.emit(SDKError(e))
}
