package com.ixmerex.wallet.trade.viewmodel

import com.ixmerex.domain.model.Estimate
import com.ixmerex.domain.model.ExchangeOptions
import com.walletconnect.ExchangeRepositoryHolder
import androidx.lifecycle.MutableLiveData
import com.walletconnect.Resource
import com.walletconnect.SingleLiveEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each request collects a repository flow in viewModelScope, so collection stops when the view
 * model is cleared; repeated calls start further collections without cancelling earlier ones,
 * except estimates, where a new request cancels the previous one.
 */
class ExchangeViewModel(val repository: ExchangeRepositoryHolder) : ViewModel() {


    private val exchangeOptions = MutableLiveData<List<ExchangeOptions>>()
    val exchangeOptionsLive get() = exchangeOptions

    private val estimate = MutableLiveData<Resource<Estimate>>()
    private var estimateJob: Job? = null
    val estimateLive get() = estimate

    /**
     * Single events deliver each estimate once, so a screen that resubscribes after rotation does
     * not react to a stale result again, unlike the estimate LiveData.
     */
    val doExchangeResult = SingleLiveEvent<Resource<Estimate>>()

    /** The estimate of the other direction, asked for by the swap button. */
    private val fromEstimateEvents = SingleLiveEvent<Resource<Estimate>>()
    val fromEstimateEventsLive get() = fromEstimateEvents

    private val toEstimateEvents = SingleLiveEvent<Resource<Estimate>>()
    val toEstimateEventsLive get() = toEstimateEvents

    @JvmField
    val rateEstimateEvents = SingleLiveEvent<Resource<Estimate>>()
    val rateEstimateEventsLive get() = rateEstimateEvents

    private val balance = MutableLiveData<Resource<Double>>()
    val balanceLive get() = balance

    val exchangeSelection = MutableLiveData<Any>()

    val specificExchange = MutableLiveData<ExchangeOptions>()
    val specificExchangeLive get() = specificExchange

    val reverseExchange = MutableLiveData<ExchangeOptions>()
    val reverseExchangeLive get() = reverseExchange

    private val exchangeEvents = SingleLiveEvent<ExchangeOptions>()
    val exchangeEventsLive get() = exchangeEvents

    /**
     * postValue is used because emissions may arrive off the main thread; if several arrive before
     * the main thread runs, observers see only the latest.
     */
    fun getCurrencyBalance(token: String) {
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
     * The type is "buy" or "sell"; every Resource state the flow emits, including loading or
     * error, replaces the previous estimate.
     */
    fun getEstimate(type: String, src: String, dst: String) {
        estimateJob?.cancel()
        estimateJob = repository.estimateExchange(type, src, dst)
            .onEach {
                estimate.postValue(it) }
            .launchIn(viewModelScope)
    }

    /** Hands on the swap's estimate to the exchange screen, which then turns the direction. */
    fun onEstimateResult(result: Resource<Estimate>) {
        fromEstimateEvents.value = result
    }

    /** Hands on an estimate fetched again for the current pair after the last one expired (the confirmation sheet). */
    fun onExchangesReceived(result: Resource<Estimate>) {
        rateEstimateEvents.value = result
    }
}
