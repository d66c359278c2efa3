package com.ixmerex.wallet.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.walletconnect.Resource
import com.walletconnect.Result
import com.walletconnect.UserRepository
import javax.inject.Inject as ViewModelInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own and only hands the injected repository to callers.
 */
class UserViewModel @ViewModelInject internal constructor(repository: UserRepository) : ViewModel() {

    val repository = repository

    /**
     * Logs in with the login fields (username, password, captcha...) and the one-time code, which
     * travels in the X-TOTP header; a null field is left out of the request body.
     */
    @Suppress("UNCHECKED_CAST")
    fun login(otp: String, fields: HashMap<String, String?>): LiveData<Result<String>> =
        repository.api.login(otp, fields as Map<String, String>).toResult().asLiveData()

    /** Sends the Google id token ({token, remember}) and stores the key it returns. */
    fun googleSignIn(payload: Map<String, String>): LiveData<Result<String>> =
        repository.api.googleSignIn(payload).toResult().asLiveData()

    // The login screen reads the outcome as a Result; the user flows emit Resource.
    private fun Flow<Resource<String>>.toResult(): Flow<Result<String>> = map {
        when (it) {
            is Resource.Loading -> Result.Loading
            is Resource.Success -> Result.Success(it.data)
            is Resource.Error -> Result.Error(it.message)
        }
    }
}
