/*
 * Performs Google sign-in against the wallet backend and reports progress to the supplied flow
 * collector as Resource values. collectSignIn first emits Loading and then posts the payload. If
 * the response carries a "key" field, it stores that value as the user token in encrypted
 * preferences, emits Success with the response body's text and then collects the repository's user
 * flow. A failed status, an empty body or an outer exception emits Error.
 */
package com.walletconnect

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class GoogleSignInFlowCollector(private val repository:UserRepositoryImpl,private val payload:Map<String,String>) {
     suspend fun collectSignIn(collector: FlowCollector<Resource<String>>) {
        collector.emit(Resource.Loading)
        try {
            val response = repository.apiService.signInWithGoogle("${ApiHosts.walletBackend}auth/google/",payload)
            Log.i("m", "googleSignIn: ${response.errorBody()}")
            if (response.isSuccessful) {
                val body = response.body()
                Log.i("googleSign body", "googleSignIn: ${body != null}")
                if (body != null) {
                    try {
                        val token = body["key"]
                        Log.i("googleSign in token", "googleSignIn:${token != null} ")
                        // If the body has no "key", nothing more is emitted after Loading.
                        if (token != null) {
                            repository.encryptSharedPref.userToken = token.asString
                            collector.emit(Resource.Success(body.toString()))
                            // This runs after Success is emitted, so the collector sees Success
                            // before any user loading starts. Calling collect() with no action
                            // only drives the flow to completion.
                            repository.getUserFlow().collect()
                        }

                    } catch (ex: Exception) {
                        Log.i("googleSign inner catch", "googleSignIn: ${ex.localizedMessage}")
                    }

                } else {
                    collector.emit(Resource.Error("empty response from server"))
                }

            } else {
                collector.emit(Resource.Error("sign in failed: ${response.code()}"))
            }
        } catch (e: Exception) {
            Log.i("googleSign in top catch", "googleSignIn: ${e.localizedMessage}")
            // If the exception has no localized message, a fixed message is used instead.
            collector.emit(
                Resource.Error(
                    e.localizedMessage ?: "error in network connnection"
                )
            )
        }
     }
}
