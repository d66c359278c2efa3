package com.ixmerex.wallet.menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts the text on the system clipboard, as the phrase screens' copy buttons do. */
fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "text" is only the clip's label. There is one primary clip, so this replaces whatever was
    // copied before.
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}
