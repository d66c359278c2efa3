/*
 * Shows the token layout by inflating ShowTokenBinding and returning its root. The binding is not
 * stored, so no later code here can reach its views, and onViewCreated only calls the superclass.
 */
package com.ixmerex.wallet.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixmerex.wallet.trade.viewmodel.TradeViewModel
import com.walletconnect.ShowTokenBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShowTokenTradeFragment : Hilt_ShowTokenTradeFragment() {
    /**
     * Lazy and activity-scoped, so the TradeViewModel is only created on first access.
     */
    private val tradeViewModel by activityViewModels<TradeViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ShowTokenBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
