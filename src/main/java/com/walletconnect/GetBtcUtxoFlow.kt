/*
 * Fetches the unspent outputs of one Bitcoin address from the blockcypher host, then emits Loading
 * followed by either a Success list mapped from the response's txrefs through toBtcUtxo or an
 * Error carrying the exception message.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.data.remote.dto.toBtcUtxo
import kotlinx.coroutines.flow.flow

class GetBtcUtxoFlow(
    private val repository: WalletRepositoryImpl,
    private val address: String
) {
    operator fun invoke() = flow {
        emit(Resource.Loading)
        try {
            // unspentOnly=true limits txrefs to unspent outputs.
            val url = "${ApiHosts.blockcypher}/addrs/$address?unspentOnly=true"
            Log.i(repository.TAG, "getBtcUtxo: url is $url")
            val utxoResponseDto = repository.apiService.getUtxos(url)
            val utxosList = utxoResponseDto.txrefs.map { tx -> tx.toBtcUtxo() }
            emit(Resource.Success(utxosList))
        } catch (e: Exception) {
            emit(Resource.Error(e.localizedMessage ?: " error in get utxo"))
        }
    }
}
