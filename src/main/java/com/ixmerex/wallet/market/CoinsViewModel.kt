package com.ixmerex.wallet.market

import com.ixmerex.domain.model.Coin
import com.ixmerex.domain.model.CoinConvert
import com.ixmerex.domain.model.CoinStats
import com.walletconnect.ac
import com.walletconnect.ex2
import com.walletconnect.f30
import com.walletconnect.fd2
import com.walletconnect.ga5
import com.walletconnect.he4
import com.walletconnect.in0
import com.walletconnect.ms3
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
    val bookmarksLiveData = in0.h((repository.a as f30).getAllBookmark())
    val allCoinsLiveData = in0.h((repository.a as f30).e())
    val coinsState = he4<ms3<List<Coin>>>()
    val coinConvertResult = ex2<ms3<CoinConvert>>()
    val coinConvertResultAlt = ex2<ms3<CoinConvert>>()
    val addBookmarkResult = ex2<ms3<Unit>>()
    val deleteBookmarkResult = ex2<ms3<Unit>>()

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
        (repository.a as f30).d(symbol, currency).onEach { result ->
            when (result) {
                is ms3.b -> {
                    addBookmarkResult.j(ms3.b.a)
                }
                is ms3.c<*> -> {
                    addBookmarkResult.j(ms3.c(Unit))
                }
                is ms3.a<*> -> {
                    // The assertion throws if this result state carries a null value.
                    addBookmarkResult.j(
                        ms3.a(result.a!!)
                    )
                }
            }
        }.launchIn(ac.r(this))
    }

    /**
     * Same mapping as addBookmark, posting to deleteBookmarkResult instead, so observers of one
     * never see the other's outcome.
     */
    fun deleteBookmark(symbol: String, currency: String?) {
        (repository.a as f30).a(symbol, currency).onEach { result ->
            when (result) {
                is ms3.b -> {
                    deleteBookmarkResult.j(ms3.b.a)
                }
                is ms3.a<*> -> {
                    deleteBookmarkResult.j(
                        ms3.a(result.a!!)
                    )
                }
                is ms3.c<*> -> {
                    deleteBookmarkResult.j(ms3.c(Unit))
                }
            }
        }.launchIn(ac.r(this))
    }
}
