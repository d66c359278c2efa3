package com.ixmerex.wallet.trade.viewmodel

import com.ixmerex.domain.model.Order
import com.walletconnect.MutableLiveData
import com.walletconnect.Pair
import com.walletconnect.Resource
import com.walletconnect.TradeRepositoryHolder
import com.walletconnect.ViewModel
import com.walletconnect.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.ArrayList

/**
 * Balances are fetched for both currencies of the pair in one request and exposed as one Pair.
 */
class TradeViewModel(private val repository: TradeRepositoryHolder) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()

    private val balances = MutableLiveData<Resource<Pair<Double,Double>>>()
    val balancesLive get() = balances

    private val orders = MutableLiveData<Resource<ArrayList<Order>>>()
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

}
