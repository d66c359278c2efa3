package com.ixmerex.data.remote.dto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The explorer responses the history and send screens read, mapped to the app's own models. */
class DtoMappingTest {

    /**
     * A Blockbook transaction with one input address and one output address. All other arguments
     * are fixed.
     */
    private fun blockbookTx(from: String, to: String) = TransactionBlockBDto(
        "hash", 1, 0, 3, "100", emptyList(), "txid-1", "5000",
        listOf(VinBlockBDto(listOf(from), true, 0)), listOf(VoutBlockBDto(listOf(to), true, 0, "5000"))
    )

    @Test
    fun bitcoinTransactionIsSendOnlyWhenTheWalletPaysIn() {
        val sent = blockbookTx(from = "bc1-me", to = "bc1-other").toTransaction("bc1-me")
        assertEquals("bc1-me", sent.from)
        assertEquals("bc1-other", sent.to)
        assertEquals("txid-1", sent.txh)
        assertEquals("5000", sent.value)
        assertTrue(sent.isSend)
        // isSend depends on whether the wallet's address is among the inputs. Being the output
        // makes it a receive.
        assertFalse(blockbookTx(from = "bc1-other", to = "bc1-me").toTransaction("bc1-me").isSend)
    }

    @Test
    fun bitcoinFeeLevelsKeepTheirNames() {
        // Only the three fee strings matter: 10 maps to low, 20 to medium and 30 to high.
        val fee = BitcoinFeeDto("h", 1, "30", "f", 1, "u", "10", "20", "BTC.main", 8, "p", "pu", "t", 0).toBitcoinFee()
        assertEquals("20", fee.mediumFee)
        assertEquals("30", fee.highFee)
        assertEquals("10", fee.lowFee)
    }
}
