/*
 * Runs a login request as a flow that emits Loading, then Success or Error. On success it stores
 * the returned token and then collects the repository's user flow before finishing.
 */
package com.walletconnect

import android.util.Log
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class LoginUserFlow (private val repository: UserRepositoryImpl,private val loginBody: String, private val headers: Map<String, String>){
     /**
      * The flow is cold, so the request is sent again each time it is collected.
      */
     suspend operator fun invoke()= flow {
         emit(Resource.Loading)
        try {
            val response = repository.apiService.postOtpAuthorized("${ApiHosts.exchange}auth/login/", loginBody,headers)
            Log.i("loginUser try", " $response")
            val errorBody = response.errorBody()
            val responseBody = response.body()
            // The error body is read once here, before the branch, and reused in the else branch.
            val parsed = errorBody?.string()
            if (response.isSuccessful) {
                Log.i("loginUser try Suceess ", " received")
                // Success is emitted before the token is saved, so a collector may react before
                // the token is stored.
                emit(Resource.Success(responseBody.toString()))
                val obj = responseBody as JsonObject?
                if (obj != null) {
                    val token = obj.get("key")
                    Log.i("loginUser try token", " received")

                    repository.encryptSharedPref.setUserToken(
                        token.asString
                    )
                    // collect() runs the user flow to its end here, so this flow only completes
                    // after that flow does.
                    repository.getUserFlow().collect()
                }
            }
            else{
                Log.e("login unSuccess empty", parsed!!)
                // parseSignupError is called twice on the same text, once for the log and once for
                // the emitted error.
                Log.e("loginUser try unSuccess", ErrorParser.parseSignupError(parsed))
                emit(Resource.Error("${ErrorParser.parseSignupError(parsed)}"))
            }


        }catch(e: Exception){
            Log.i("loginUser", "loginUser failed: ${e.localizedMessage}")

            // Any exception thrown above, including from the !! or a missing key, ends up here as
            // an Error.
            emit(
                Resource.Error(
                    e.localizedMessage?: "error in network connnection")
            )
        }

    }
}
