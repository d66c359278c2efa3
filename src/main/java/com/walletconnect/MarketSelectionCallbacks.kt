package com.walletconnect

import com.ixmerex.wallet.trade.SelectMarketTradeSheetFragment

/** Tether tab of the market sheet: a picked market closes the sheet. */
class UsdtSelectionCallback(private val sheet: SelectMarketTradeSheetFragment) : SelectionCallback {
    override fun onSelected(selected: Boolean) {
        // Only a true selection closes the sheet; a false callback leaves it open so the user can
        // pick again.
        if (selected) {
            sheet.dismiss()
        }
    }
}

/** Toman tab of the market sheet: a picked market closes the sheet. */
class IrtSelectionCallback(private val sheet: SelectMarketTradeSheetFragment) : SelectionCallback {
    override fun onSelected(selected: Boolean) {
        // Same rule as the Tether tab: a false callback keeps the sheet showing.
        if (selected) {
            sheet.dismiss()
        }
    }
}
