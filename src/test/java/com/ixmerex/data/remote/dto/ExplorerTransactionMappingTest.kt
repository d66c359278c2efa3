package com.ixmerex.data.remote.dto

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Etherscan-family and zkSync explorer rows mapped to the app's Transaction: units, direction, errors. */
@RunWith(RobolectricTestRunner::class) // the zkSync mapper logs through android.util.Log
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt has no native library for this machine (linux-aarch64)
@Config(application = Application::class) // the plain platform Application: these need no app start-up
class ExplorerTransactionMappingTest {

    /**
     * An explorer row where only sender, value, token decimals and error flag vary. A null
     * tokenDecimal marks a native-coin row.
     */
    private fun scanRow(from: String, value: String, tokenDecimal: String?, isError: String = "0") = TransactionDto(
        "0xblock", "19000000", "12", "", "21000", from, "21000", "30000000000", null, "0xhash", "0x",
        isError, "7", "1700000000", "0xother", "1", "1", tokenDecimal, "USDT", value
    )

    @Test
    fun nativeValuesAreWeiAndTokenValuesFollowTheirDecimals() {
        // The second argument becomes type. Native values are wei: 1500000000000000000 / 10^18 =
        // 1.5.
        val native = scanRow(from = "0xme", value = "1500000000000000000", tokenDecimal = null).toTransaction("0xme", "ETH")
        assertEquals("1.5", native.value)
        assertEquals("0xhash", native.txh)
        assertEquals("ETH", native.type)
        assertEquals("0xme", native.walletAddress)
        assertEquals("21000", native.gasLimit)
        assertEquals("19000000", native.block)

        // Token values are divided by 10^tokenDecimal: 2500000 / 10^6 = 2.5.
        val token = scanRow(from = "0xme", value = "2500000", tokenDecimal = "6").toTransaction("0xme", "ETH")
        assertEquals("2.5", token.value)
        assertEquals("USDT", token.symbol)
    }

    @Test
    fun aRowIsSentWhenItLeavesTheOwnAddressAndFailedRowsAreErrors() {
        // A row is sent when from equals the wallet's own address.
        assertTrue(scanRow(from = "0xme", value = "1", tokenDecimal = null).toTransaction("0xme", "BNB").isSend)
        // isError "1" maps to isError true.
        val received = scanRow(from = "0xother", value = "1", tokenDecimal = null, isError = "1").toTransaction("0xme", "BNB")
        assertFalse(received.isSend)
        assertEquals(true, received.isError)
    }

    @Test
    fun zkSyncRowsAreTaggedEth2() {
        // The zkSync amount is already in whole units, so "0.25" stays "0.25". The symbol is ETH2
        // even though the token field says ETH.
        val tx = Tx(1, "0.25", "0.001", from = "0xme", nonce = 3, to = "0xother", token = "ETH", type = "Transfer", validFrom = "0", validUntil = "0")
        // success true maps to isError false, and created_at is copied as timeStamp.
        val mapped = Eth2ScanDto(hash = "sync-tx:1", success = true, tx = tx, nonce = "3", created_at = "2024-01-01").toTransaction("0xme")
        assertEquals("0.25", mapped.value)
        assertEquals("ETH2", mapped.symbol)
        assertEquals("2024-01-01", mapped.timeStamp)
        assertTrue(mapped.isSend)
        assertEquals(false, mapped.isError)
    }
}
