/*
 * Holds the LiveData that the market screens observe, fed by flows from the repository's api. The
 * bookmark and all-coins streams are converted once at construction and start collecting when
 * first observed. The options flow is launched from init, and the bookmark and stats actions
 * collect their flows in viewModelScope, which cancels them when the view model is cleared. Each
 * action maps its emissions onto a dedicated MutableLiveData.
 */
package com.ixmerex.wallet.market

import com.ixmerex.domain.model.Coin
import com.ixmerex.domain.model.CoinConvert
import com.ixmerex.domain.model.CoinStats
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.walletconnect.CoinRepositoryHolder
import com.walletconnect.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CoinsViewModel constructor(
    private val repository: CoinRepositoryHolder
) : ViewModel() {

    val coinsList = MutableLiveData<List<Coin>>()
    val favoriteCoins = MutableLiveData<List<Coin>>()
    val trendingCoins = MutableLiveData<List<Coin>>()
    val topCoins = MutableLiveData<List<Coin>>()

    /**
     * asLiveData collects only while an observer is active, and every fragment using
     * activityViewModels shares this one instance.
     */
    val bookmarksLiveData = repository.api.getAllBookmark().asLiveData()
    val allCoinsLiveData = repository.api.getCoin().asLiveData()

    /**
     * Initialisers run in declaration order, so this runs after the two streams above and before
     * the fields below. launchIn collects without handling values, so only the flow's own side
     * effects matter.
     */
    init {
        // The exchange's options (coins, precisions, active currencies) into the settings the trade pages read.
        repository.api.getOptions().launchIn(viewModelScope)
    }
    val coinsState = MutableLiveData<Resource<List<Coin>>>()
    val coinConvertResult = MutableLiveData<Resource<CoinConvert>>()
    val coinConvertResultAlt = MutableLiveData<Resource<CoinConvert>>()
    @JvmField
    val addBookmarkResult = MutableLiveData<Resource<Unit>>()
    @JvmField
    val removeBookmarkResult = MutableLiveData<Resource<Unit>>()

    val symbolResult = MutableLiveData<String>()
    /**
     * This is the same object as symbolResult, still mutable, not a read-only view; the other
     * *Live fields below work the same way.
     */
    val symbolResultLive = symbolResult
    val coinStats = MutableLiveData<List<CoinStats>>()
    val coinStatsLive = coinStats
    val coinStatsList = MutableLiveData<List<CoinStats>>()
    val coinStatsListLive = coinStatsList
    val coinStatsResult = MutableLiveData<Resource<List<CoinStats>>>()
    val coinStatsResultLive = coinStatsResult
    val coinStat = MutableLiveData<CoinStats>()
    val coinStatLive = coinStat

    /**
     * Each call starts a new collection, so overlapping calls interleave their states on
     * addBookmarkResult. Setting value directly relies on viewModelScope's main dispatcher.
     */
    fun addBookmark(symbol: String, currency: String?) {
        repository.api.addBookmark(symbol, currency).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    addBookmarkResult.value = Resource.Loading
                }
                is Resource.Success<*> -> {
                    // The success payload is dropped; observers learn only that the add succeeded.
                    addBookmarkResult.value = Resource.Success(Unit)
                }
                is Resource.Error -> {
                    // A null error message makes the !! throw inside the collection instead of
                    // posting an Error.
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
        // Because generics are erased, the unchecked cast cannot check element types here; a
        // mismatch surfaces only when an observer reads an element.
        repository.api.getCoinsStats(srcCurrencies, "usdt,rls").onEach { result ->
            coinStatsResult.value = result as Resource<List<CoinStats>>
        }.launchIn(viewModelScope)
    }
}
