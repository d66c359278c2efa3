package com.ixmerex.wallet.login

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import com.walletconnect.UserRepository

/**
 * Holds no state of its own and only hands the injected repository to callers.
 */
class UserViewModel @ViewModelInject internal constructor(repository: UserRepository) : ViewModel() {

    val repository = repository



}
