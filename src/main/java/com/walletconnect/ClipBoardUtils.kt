package com.walletconnect

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** Copies text (an address) to the system clipboard and says so in a short toast. */
object ClipBoardUtils {
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        // The cast throws if the clipboard service is not available.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "address" is only the clip's label; the text is copied as plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText("address", text))
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }
}
