/*
 * Posts the sign-up fields to the registration endpoint and reports progress to the collector as
 * Loading, then either Success or Error. On success it saves the body's "key" as the user token
 * and then runs the repository's user flow. Any exception in this path is emitted as an Error
 * instead.
 */
package com.walletconnect

import android.util.Log
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class SignUpUserFlow(val repository: UserRepositoryImpl, val fields: Map<String, String>) {

    suspend operator fun invoke(collector: FlowCollector<Resource<String>>) {
        collector.emit(Resource.Loading)
        try {

            val response = repository.apiService.postFields("${ApiHosts.exchange}auth/registration/" , fields)

            // On a successful response the error body is null, so this falls back to an empty
            // string.
            val responseString = response.errorBody()?.string() ?: ""
            if (!response.isSuccessful) {
                Log.i("Register Api ", "signUpUser Unsuccess")

                Log.i("Register Api ", "signUpUser Unsuccess " + responseString)
                // ErrorParser turns the raw error body text into the message carried by Error.
                collector.emit(Resource.Error(ErrorParser.parseSignupError(responseString)))
            } else {
                val jsonObject = response.body() as JsonObject?
                if (jsonObject != null) {
                    val token = jsonObject.get("key")
                    Log.i("Register Api ", "signUpUser token received")
                    repository.encryptSharedPref.userToken = token.asString
                    // Run the user flow to completion without forwarding its values
                    repository.getUserFlow().collect()
                }

                // Success is emitted even when the body is null, carrying the body's string form.
                collector.emit(
                    Resource.Success(
                        response.body().toString()
                    )
                )
            }
        } catch (ex: Exception) {

            Log.i("Register Api", "signUpUser Faild: " + ex.localizedMessage)
            // A fixed message stands in when the exception has no message.
            collector.emit(Resource.Error(ex.localizedMessage ?: "error in network connnection"))


    }
}
}
