package com.ixmerex.wallet.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Helpers the create/import wallet screens call on themselves. */
fun Fragment.navigate(actionId: Int) {
    findNavController().navigate(actionId)
}

fun Fragment.navigateUp() {
    findNavController().navigateUp()
}

/** Puts the text on the clipboard and says so. */
fun Fragment.copyToClipboard(text: String) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    Toast.makeText(requireContext(), "Copied", Toast.LENGTH_SHORT).show()
}
