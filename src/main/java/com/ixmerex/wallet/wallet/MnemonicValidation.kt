package com.ixmerex.wallet.wallet

import android.content.Context
import android.widget.Toast
import io.ixmerex.R

/**
 * Whether the phrase holds [word1] at [position1] and [word2] at [position2] (1-based); when it
 * does not, the user is told the phrase is invalid.
 */
fun List<String>?.validateMnemonic(
    word1: String,
    word2: String,
    position1: Int,
    position2: Int,
    context: Context,
): Boolean {
    // Positions are 1-based, so position 3 reads index 2. A null list or an out-of-range position
    // gives false instead of throwing. Only the expected words are trimmed, not the list entries.
    val valid = this != null &&
        getOrNull(position1 - 1) == word1.trim() &&
        getOrNull(position2 - 1) == word2.trim()
    if (!valid) {
        Toast.makeText(context, context.getString(R.string.invalid_mnemonic), Toast.LENGTH_SHORT).show()
    }
    return valid
}
