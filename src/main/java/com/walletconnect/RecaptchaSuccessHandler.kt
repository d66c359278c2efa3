package com.walletconnect

import com.google.android.gms.safetynet.SafetyNetApi
import com.ixmerex.wallet.login.LoginFragment

/** Logs in with the fields the login listener stored on the fragment and the reCAPTCHA token. */
class RecaptchaSuccessHandler(
    private val fragment: LoginFragment
) : (SafetyNetApi.RecaptchaTokenResponse) -> Unit {
    override fun invoke(response: SafetyNetApi.RecaptchaTokenResponse) {
        // A response without a token result stops here, and no login is tried.
        val token = response.tokenResult ?: return
        // Name, password and request id are read from the fragment now, when the answer arrives.
        LoginFragment.loginWithCredentials(
            fragment, fragment.userName, fragment.password, token, fragment.requestId
        )
    }
}
