package com.ixmerex.wallet.wallet

import android.content.Context
import org.web3j.crypto.MnemonicUtils

/**
 * Each word is trimmed and joined with single spaces. The context is not used.
 */
object GeneralUtils {
    /** Whether the words, in this order, are a valid BIP-39 phrase. */
    fun verifySeedPhrases(context: Context, words: List<String>): Boolean =
        MnemonicUtils.validateMnemonic(words.joinToString(" ") { it.trim() })
}
