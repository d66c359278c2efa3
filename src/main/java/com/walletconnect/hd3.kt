package com.walletconnect

import android.os.CancellationSignal

/** Cancel listener of the PIN screen's biometric prompt: the prompt was closed. */
class hd3 : CancellationSignal.OnCancelListener {
    /**
     * Only logs; the prompt is not shown again and no state is reset.
     */
    override fun onCancel() {
        AppLogger.log("Authentication was cancelled by the user")
    }
}
