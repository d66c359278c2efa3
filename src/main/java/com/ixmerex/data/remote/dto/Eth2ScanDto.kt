/*
 * Holds one scan record and turns it into a domain Transaction for a given address, with the coin
 * set to "ETH2" and the sender, receiver and amount taken from tx.
 */
package com.ixmerex.data.remote.dto

import android.util.Log
import com.ixmerex.domain.model.Transaction

data class Eth2ScanDto (
    val commited: Boolean? = null,
    val created_at: String? = null,
    val hash: String? = null,
    val success: Boolean? = null,
    val tx: Tx,
    val tx_id: String? = null,
    val verified: Boolean? = null,
    val nonce: String
    )

fun Eth2ScanDto.toTransaction(address: String): Transaction{
    Log.d("MyTx", if (tx.from==null)  "null" else "notnull")
     /**
      * Throws NullPointerException when hash or success is null; errored is success negated, so
      * success=false gives errored=true.
      */
     return Transaction(
         from = tx.from,
         to = tx.to,
         hash = hash!!,
         address = address,
         coin = "ETH2",
         amount = tx.amount,
         incoming = tx.from==address,
         date = created_at,
         nonce = nonce,
         errored = success!!.not()
     )
}
