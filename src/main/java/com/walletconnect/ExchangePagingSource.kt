/*
 * Supplies Paging 3 with pages of exchange trade history, fetched from the authorized trades-list
 * endpoint and keyed by page number starting at 1. load turns each response into a page, an error
 * result, or an empty last page. getRefreshKey maps the last viewed position back to a page
 * number, so a refresh reloads around it.
 */
package com.walletconnect

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.domain.model.ExchangeHistory
import retrofit2.Response

class ExchangePagingSource(
    private val apiService: ApiService,
    private val sharedPref: EncryptSharedPref
) : PagingSource<Int, ExchangeHistory>() {

    override fun getRefreshKey(state: PagingState<Int, ExchangeHistory>): Int? {
        Log.e("ExchangePagingSource", "state: $state")
        // Returns null, meaning start again from the first page, when nothing has been viewed yet
        // or no loaded page holds items.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.pages
            if (anchorPage.isEmpty() || anchorPage.all { it.data.isEmpty() }) {
                return null
            }

            // This loop will iterate over your list of pages
            var currentPage = 0
            // Leading placeholders are not in any page, so they would be subtracted to get an index
            // into loaded data; the pages here report no item counts, so there are none.
            var currentPos = anchorPosition

            // Find the page that contains the current arbitrary position
            while (currentPage < anchorPage.lastIndex && currentPos > anchorPage[currentPage].data.lastIndex) {
                // Walks the pages, subtracting each page's size until the position falls inside
                // one. For example, with sizes 15, 15 and 7 and anchor 20, the first page takes 20
                // - 15 = 5, which lies inside the second page. The loop stops at the last page
                // even if the position is past its end.
                currentPos -= anchorPage[currentPage].data.size
                currentPage++
            }

            val closestPage = if (currentPos < 0) {
                anchorPage.first()
            } else {
                anchorPage[currentPage]
            }

        // load never sets a prevKey, so this falls back to nextKey minus one. In the example, the
        // second page has nextKey 3, giving 2, and a last page with no nextKey yields null.
        closestPage.prevKey?.plus(1) ?: closestPage.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExchangeHistory> {
        val page = params.key ?: 1 // Start from page 1 if no key is provided
        return try {
            val result: Response<JsonObject> = apiService.getPagedAuthorized(
                "${ApiHosts.exchange}exchange/trades-list",
                "token ${sharedPref.getUserToken()}",
                page
            )
            val error = result.errorBody()?.string()
            if (result.isSuccessful) {
                val trades = ArrayList<ExchangeHistory>()
                if (result.body() != null) {
                    // A missing status field makes get return null and asString throw, and the
                    // catch below turns that into an error result.
                    if (result.body()!!.get("status").asString == "ok") {
                        val tradesArray = result.body()!!.getAsJsonArray("trades")
                        tradesArray.forEach {
                            val trade = Gson()
                                .fromJson(it, ExchangeHistory::class.java)
                            trades.add(trade)
                        }
                    } else {
                        Log.e("ExchangePagingSource", "error2 ${result.body()!!.get("code")}")
                        return LoadResult.Error(Exception(result.body()!!.get("code").toString()))
                    }
                }
                // Fewer than 15 trades, including an empty or null body, marks the last page, and
                // a full page of 15 requests page + 1.
                val nextKey =
                    if (trades.isNullOrEmpty() || trades.size < 15) null else page + 1 // Increment for the next page
                Log.e("ExchangePagingSource", "tradeSize ${trades.size}")
                LoadResult.Page(
                    data = trades,
                    prevKey = null,
                    nextKey = nextKey,
                    LoadResult.Page.COUNT_UNDEFINED,
                    LoadResult.Page.COUNT_UNDEFINED
                )
            } else {
                Log.e("ExchangePagingSource", "error1 $error")
                return LoadResult.Error(Exception(error))
            }


        } catch (e: Exception) {
            Log.e("ExchangePagingSource", "error3 $e")
            LoadResult.Error(Exception(e.message))
        }
    }
}
