package com.ixmerex.wallet.market

import com.ixmerex.domain.model.Coin
import com.ixmerex.domain.model.CoinConvert
import com.ixmerex.domain.model.CoinStats
import androidx.lifecycle.MutableLiveData as ex2
import androidx.lifecycle.MutableLiveData as he4
import androidx.lifecycle.ViewModel as ga5
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.walletconnect.CoinRepositoryHolder as fd2
import com.walletconnect.Resource
import com.walletconnect.Resource as ms3
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CoinsViewModel constructor(
    private val repository: fd2
) : ga5() {

    val coinsList = ex2<List<Coin>>()
    val favoriteCoins = ex2<List<Coin>>()
    val trendingCoins = ex2<List<Coin>>()
    val topCoins = ex2<List<Coin>>()

    /**
     * Both lists are built once from the repository when the view model is created and are shared
     * by every fragment using the activity-scoped instance.
     */
    val bookmarksLiveData = repository.api.getAllBookmark().asLiveData()
    val allCoinsLiveData = repository.api.getCoin().asLiveData()

    init {
        // The exchange's options (coins, precisions, active currencies) into the settings the trade pages read.
        repository.api.getOptions().launchIn(viewModelScope)
    }
    val coinsState = he4<ms3<List<Coin>>>()
    val coinConvertResult = ex2<ms3<CoinConvert>>()
    val coinConvertResultAlt = ex2<ms3<CoinConvert>>()
    @JvmField
    val addBookmarkResult = ex2<ms3<Unit>>()
    @JvmField
    val removeBookmarkResult = ex2<ms3<Unit>>()

    val symbolResult = ex2<String>()
    val symbolResultLive = symbolResult
    val coinStats = ex2<List<CoinStats>>()
    val coinStatsLive = coinStats
    val coinStatsList = ex2<List<CoinStats>>()
    val coinStatsListLive = coinStatsList
    val coinStatsResult = ex2<ms3<List<CoinStats>>>()
    val coinStatsResultLive = coinStatsResult
    val coinStat = ex2<CoinStats>()
    val coinStatLive = coinStat

    /**
     * The launched collection runs in the view model's scope, so it is cancelled with the view
     * model; each result state is reposted to addBookmarkResult.
     */
    fun addBookmark(symbol: String, currency: String?) {
        repository.api.addBookmark(symbol, currency).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    addBookmarkResult.value = Resource.Loading
                }
                is Resource.Success<*> -> {
                    addBookmarkResult.value = Resource.Success(Unit)
                }
                is Resource.Error -> {
                    // The assertion throws if this result state carries a null value.
                    addBookmarkResult.setValue(
                        Resource.Error(result.message!!)
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Same mapping as addBookmark, posting to removeBookmarkResult instead, so observers of one
     * never see the other's outcome.
     */
    fun removeBookmark(symbol: String, currency: String?) {
        repository.api.deleteBookmark(symbol, currency).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    removeBookmarkResult.value = Resource.Loading
                }
                is Resource.Error -> {
                    removeBookmarkResult.setValue(
                        Resource.Error(result.message!!)
                    )
                }
                is Resource.Success<*> -> {
                    removeBookmarkResult.value = Resource.Success(Unit)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Fetches the stats of every pair from the comma-separated source currencies to USDT and RLS
     * (IRT) into coinStatsResult: Loading, then the open markets or an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateCoinsStats(srcCurrencies: String) {
        repository.api.getCoinsStats(srcCurrencies, "usdt,rls").onEach { result ->
            coinStatsResult.value = result as ms3<List<CoinStats>>
        }.launchIn(viewModelScope)
    }
}
