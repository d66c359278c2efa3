package com.ixmerex.wallet.trade.viewmodel

import com.ixmerex.domain.model.Order
import androidx.lifecycle.MutableLiveData
import com.walletconnect.Result
import com.walletconnect.TradeRepositoryHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.ArrayList

/**
 * Balances are fetched for both currencies of the pair in one request and exposed as one Pair.
 */
class TradeViewModel(val repository: TradeRepositoryHolder) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()

    private val balances = MutableLiveData<Result<Pair<Double,Double>>>()
    val balancesLive get() = balances

    private val orders = MutableLiveData<Result<ArrayList<Order>>>()
    val ordersLive get() = orders


    /**
     * postValue keeps this callable from any thread; values posted in quick succession collapse to
     * the last.
     */
    fun getCurrencyBalances(src: String, dst: String) {
        repository.getCurrencyBalances(src, dst)
            .onEach { balances.postValue(it) }
            .launchIn(viewModelScope)
    }

    /** The user's last closed market orders, into ordersLive. */
    fun getOrdersHistory() {
        repository.getOrdersHistory()
            .onEach { orders.postValue(it) }
            .launchIn(viewModelScope)
    }

    // Read by the trade screen (TradeFragment) and its click listeners (TradeClickListener, ClickDispatcher).

    /** Side of the order form: buy (true) or sell (false). */
    @JvmField
    val state = kotlinx.coroutines.flow.MutableStateFlow(true)

    /** Set to true when the order button is pressed; the trade screen then asks to confirm. */
    @JvmField
    val clickEvent = MutableLiveData<Boolean>()
}
