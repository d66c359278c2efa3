package com.walletconnect

import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnSuccessListener

/** Hands a successful reCAPTCHA answer on to the handler it wraps. */
class RecaptchaSuccessListener(
    private val handler: (SafetyNetApi.RecaptchaTokenResponse) -> Unit
) : OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {
    override fun onSuccess(response: SafetyNetApi.RecaptchaTokenResponse) {
        // Only a successful answer reaches here; the handler decides what a missing token means.
        handler(response)
    }
}
