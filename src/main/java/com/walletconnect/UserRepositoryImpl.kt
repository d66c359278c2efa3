package com.walletconnect

import android.content.Context
import com.ixmerex.data.local.AppDataBase
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.data.local.SharedPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The exchange account: login (with the one-time code), sign-up and Google sign-in. Each stores
 * the returned key with [EncryptSharedPref.setUserToken] and then runs [getUserFlow]; the bodies
 * are in LoginUserFlow, SignUpUserFlow and GoogleSignInFlowCollector.
 */
class UserRepositoryImpl(
    private val context: Context,
    private val db: AppDataBase,
    val encryptSharedPref: EncryptSharedPref,
    val sharedPrefs: SharedPrefs,
    val apiService: ApiService
) {
    /** POST auth/login/ with the fields as body and [otp] in the X-TOTP header. */
    fun login(otp: String, fields: Map<String, String>): Flow<Resource<String>> = flow {
        // emitAll forwards every emission of the login flow in order, ending when it ends.
        emitAll(LoginUserFlow(this@UserRepositoryImpl, otp, fields)())
    }

    /** POST auth/registration/ with the sign-up fields. */
    fun register(fields: Map<String, String>): Flow<Resource<String>> = flow {
        // SignUpUserFlow emits into this collector itself, so its emissions are what register's
        // caller sees.
        SignUpUserFlow(this@UserRepositoryImpl, fields)(this)
    }

    /** POST the Google id token ({token, remember}) to the wallet backend. */
    fun googleSignIn(payload: Map<String, String>): Flow<Resource<String>> = flow {
        // The collector emits into this flow directly, Loading and result alike.
        GoogleSignInFlowCollector(this@UserRepositoryImpl, payload).collectSignIn(this)
    }

    /**
     * Reads the signed-in user's profile with the stored key: Loading, then the body as text or
     * an error. The sign-in flows run it right after storing the key.
     */
    fun getUserFlow(): Flow<Resource<String>> = flow {
        // Loading goes out before the request, so the UI sees progress even when the request
        // fails.
        emit(Resource.Loading)
        try {
            // A POST with an empty body, authorized as "token <stored key>".
            val response = apiService.postAuthorizedMap(
                "${ApiHosts.exchange}users/profile",
                "token ${encryptSharedPref.getUserToken()}",
                emptyMap()
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                emit(Resource.Success(body.toString()))
            } else {
                // The error body is preferred; without one the HTTP status message is used.
                emit(Resource.Error(response.errorBody()?.string() ?: response.message()))
            }
        } catch (e: Exception) {
            // Any exception ends as an Error, with a fixed text when it has no message.
            emit(Resource.Error(e.localizedMessage ?: "error in network connnection"))
        }
    }
}
