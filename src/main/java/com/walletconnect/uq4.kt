package com.walletconnect

import timber.log.Timber

/** Timber and its Forest companion under their shrunk names uq4 / uq4.a (a = d, c = e, e = i). */
class uq4 {
    companion object a {
        /**
         * a logs at debug, c at error and e at info. The args fill the format specifiers in
         * message.
         */
        fun a(message: String?, vararg args: Any?) = Timber.d(message, *args)

        fun c(message: String?, vararg args: Any?) = Timber.e(message, *args)

        fun e(message: String?, vararg args: Any?) = Timber.i(message, *args)
    }
}
