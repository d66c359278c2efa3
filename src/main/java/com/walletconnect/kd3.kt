package com.walletconnect

import android.hardware.biometrics.BiometricPrompt
import com.ixmerex.wallet.PincodeFragment

/** Result of the PIN screen's biometric prompt: a recognised fingerprint unlocks like the right PIN. */
class kd3(private val pincodeFragment: PincodeFragment) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
        super.onAuthenticationSucceeded(result)
        // Only success dismisses the screen. Errors just log and leave the PIN keypad open.
        pincodeFragment.dismiss()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        super.onAuthenticationError(errorCode, errString)
        // errorCode is not used; every error, cancellation included, is handled the same way.
        AppLogger.log("Authentication error: $errString")
    }
}
