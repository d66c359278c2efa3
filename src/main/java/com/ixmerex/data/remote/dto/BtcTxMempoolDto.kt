/*
 * Holds the mempool transaction items as a plain ArrayList of items.
 */
package com.ixmerex.data.remote.dto

class BtcTxMempoolDto : ArrayList<BtcTxMempoolDtoItem>()
