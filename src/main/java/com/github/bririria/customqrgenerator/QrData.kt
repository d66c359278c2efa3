package com.github.bririria.customqrgenerator

/** What a QR code encodes. */
sealed interface QrData {
    fun encode(): String

    /** Plain text, for example a wallet address. */
    data class Text(val value: String) : QrData {
        /**
         * Returned unchanged; the drawable encodes these characters as UTF-8.
         */
        override fun encode(): String = value
    }
}
