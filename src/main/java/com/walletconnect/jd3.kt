package com.walletconnect

import android.view.View

/**
 * Click listener of keys that act on nothing (the blank key of the PIN keypad, type 0); it only
 * takes the click so that it does not fall through to the views below.
 */
class jd3(val type: Int) : View.OnClickListener {
    /**
     * Takes the click and only logs type; no key value goes anywhere.
     */
    override fun onClick(view: View) {
        AppLogger.log("inactive key $type")
    }
}
