package com.walletconnect

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixmerex.domain.model.Token
import io.ixmerex.R

/** Safe-Args directions from the send screen to the transfer check (ValidateTransferFragment). */
data class ConfirmSendDirections(val assetName: String?, val token: Token?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_fragmentSendAsset_to_validateTransferFragment

    /**
     * Keys must match the destination's argument names; both values may be null.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("assetName", assetName)
            putSerializable("token", token)
        }
}
