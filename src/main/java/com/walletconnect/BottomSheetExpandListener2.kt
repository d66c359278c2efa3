/*
 * Forces a bottom sheet dialog to open fully expanded as soon as it is shown, by finding its sheet
 * view and setting that view's behaviour state.
 */
package com.walletconnect

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixmerex.wallet.wallet.ShowTokenBottomSheet
import io.ixmerex.R

class BottomSheetExpandListener2 : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        ShowTokenBottomSheet.ZERO
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The !! throws if the dialog has no view with the design_bottom_sheet id, so this
        // listener only works on dialogs built with that layout.
        val behaviour = BottomSheetBehavior.from(bottomSheet!!)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
