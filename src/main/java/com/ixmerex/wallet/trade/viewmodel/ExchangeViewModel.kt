package com.ixmerex.wallet.trade.viewmodel

import com.ixmerex.domain.model.Estimate
import com.ixmerex.domain.model.ExchangeOptions
import com.walletconnect.ExchangeRepositoryHolder
import com.walletconnect.MutableLiveData
import com.walletconnect.Resource
import com.walletconnect.SingleLiveEvent
import com.walletconnect.ViewModel
import com.walletconnect.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each request collects a repository flow in viewModelScope, so collection stops when the view
 * model is cleared; repeated calls start further collections without cancelling earlier ones.
 */
class ExchangeViewModel(private val repository: ExchangeRepositoryHolder) : ViewModel() {


    private val exchangeOptions = MutableLiveData<List<ExchangeOptions>>()
    val exchangeOptionsLive get() = exchangeOptions

    private val estimate = MutableLiveData<Resource<Estimate>>()
    val estimateLive get() = estimate

    /**
     * Single events deliver each estimate once, so a screen that resubscribes after rotation does
     * not react to a stale result again, unlike the estimate LiveData.
     */
    private val fromEstimateEvents = SingleLiveEvent<Resource<Estimate>>()
    val fromEstimateEventsLive get() = fromEstimateEvents

    private val toEstimateEvents = SingleLiveEvent<Resource<Estimate>>()
    val toEstimateEventsLive get() = toEstimateEvents

    private val rateEstimateEvents = SingleLiveEvent<Resource<Estimate>>()
    val rateEstimateEventsLive get() = rateEstimateEvents

    private val balance = MutableLiveData<Resource<Double>>()
    val balanceLive get() = balance

    private val exchangeSelection = MutableLiveData<Any>()

    private val specificExchange = MutableLiveData<ExchangeOptions>()
    val specificExchangeLive get() = specificExchange

    private val reverseExchange = MutableLiveData<ExchangeOptions>()
    val reverseExchangeLive get() = reverseExchange

    private val exchangeEvents = SingleLiveEvent<ExchangeOptions>()
    val exchangeEventsLive get() = exchangeEvents

    /**
     * postValue is used because emissions may arrive off the main thread; if several arrive before
     * the main thread runs, observers see only the latest.
     */
    fun getCurrencyBalance(token: String?) {
        repository.getCurrencyBalance(token)
            .onEach {
                balance.postValue(it) }
            .launchIn(viewModelScope)
    }

    fun getDstExchanges(src: String) {
        repository.getDstExchanges(src)
            .onEach { exchangeOptions.postValue(it) }
            .launchIn(viewModelScope)
    }

    fun getSpecificExchange(src: String, dst: String) {
        repository.getSpecificExchange(src, dst)
            .onEach { specificExchange.postValue(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The amount may be null and is passed through unchanged; every Resource state the flow emits,
     * including loading or error, replaces the previous estimate.
     */
    fun getEstmiateExchange(amount: String?, src: String, dst: String) {
        repository.getEstimateExchange(amount, src, dst)
            .onEach {
                estimate.postValue(it) }
            .launchIn(viewModelScope)
    }

}
