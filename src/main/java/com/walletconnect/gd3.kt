package com.walletconnect

import android.content.DialogInterface

/** Negative button of the PIN screen's biometric prompt: the prompt closes and the keypad stays. */
class gd3 : DialogInterface.OnClickListener {
    /**
     * Only logs; which is ignored and nothing else happens on this click.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppLogger.log("Authentication cancelled")
    }
}
