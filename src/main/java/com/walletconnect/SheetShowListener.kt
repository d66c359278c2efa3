package com.walletconnect

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens a bottom sheet fully as soon as it is shown, skipping the half-open state. */
class SheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // A dialog that is not a BottomSheetDialog is left as it is.
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        // Set before expanding, so hiding from expanded goes straight to hidden, never half-open.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
