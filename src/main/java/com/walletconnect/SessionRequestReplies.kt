package com.walletconnect

import android.content.Context
import android.widget.Toast
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Answers to a WalletConnect session request, sent through Web3Wallet.respondSessionRequest, and
// the short messages the request screens show.

/** Answers the request with its result (a signature or a transaction hash); suspends until sent. */
suspend fun Wallet.Model.SessionRequest.approve(result: String) = suspendCoroutine<Unit> { continuation ->
    val response = Wallet.Params.SessionRequestResponse(topic, Wallet.Model.JsonRpcResponse.JsonRpcResult(request.id, result))
    // Either callback ends the suspension; a failure is rethrown at the caller as its throwable.
    Web3Wallet.respondSessionRequest(response, { continuation.resume(Unit) }, { continuation.resumeWithException(it.throwable) })
}

/** Answers the request as rejected by the user (JSON-RPC error 500). */
fun Wallet.Model.SessionRequest.reject() {
    // Does not suspend: returns before the reply is sent, and a failure is only logged.
    val response = Wallet.Params.SessionRequestResponse(topic, Wallet.Model.JsonRpcResponse.JsonRpcError(request.id, 500, "User rejected the request"))
    Web3Wallet.respondSessionRequest(response, { AppLogger.log("session request rejected $it") }, { AppLogger.e("reject failed ${it.throwable}") })
}

/**
 * toast shows a short message; showMessage shows the same kind of message for longer.
 */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
