/*
 * Sizes a bottom sheet dialog, once it is shown, to the display height minus a fixed 58dp margin
 * and opens it fully expanded. The fragment supplies the activity window for the height and the
 * density for the dp conversion.
 */
package com.walletconnect

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixmerex.wallet.trade.SelectMarketTradeSheetFragment
import io.ixmerex.R

class BottomSheetExpandListener(
    private val fragment: SelectMarketTradeSheetFragment
) : DialogInterface.OnShowListener {

    @Override
    override fun onShow(dialogInterface: DialogInterface?) {

        val DEFAULT_POSITION = 58

        // The cast throws if this listener is attached to any other dialog type, and the !! below
        // throws if the dialog has no design_bottom_sheet view.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        val windowManager = fragment.requireActivity().windowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val height = outMetrics.heightPixels
        val density = fragment.requireContext().resources.displayMetrics.density
        // Converts dp to pixels and truncates the result. At density 2.75, 58 * 2.75 = 159.5
        // becomes 159, so a 2400px display gives a 2241px sheet.
        val margin = (DEFAULT_POSITION * density).toInt()
        layoutParams.height = height - margin
        bottomSheet.setLayoutParams(layoutParams)
        // Setting the state after the height makes the sheet open at full size instead of its
        // collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
