package com.ixmerex.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class PasteSupportEditText(
  context: Context, attrs: AttributeSet?
) : TextInputEditText(context, attrs) {

  interface PasteListener {
    fun onPaste()
  }

  var stateClick: PasteListener? = null

  override fun onTextContextMenuItem(id: Int): Boolean {
    // The default paste runs first, so the listener fires after the pasted text is in the field.
    val consumed = super.onTextContextMenuItem(id)
    when (id) {
      android.R.id.paste -> {
        stateClick?.onPaste()
      }
    }
    // The original consumed result is returned unchanged, so the listener never alters how the
    // menu item is handled.
    return consumed
  }
}
