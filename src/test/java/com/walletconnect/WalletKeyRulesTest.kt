package com.walletconnect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The key and address rules the wallet repository rests on: one mnemonic, one address per chain. */
class WalletKeyRulesTest {
    /**
     * The common BIP39 test phrase. The addresses expected below are its derivations.
     */
    private val mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Test
    fun ethereumKeysFollowBip44AndIgnoreSurroundingSpaces() {
        // This is the first account, m/44'/60'/0'/0/0.
        assertEquals("0xe040e1d77e997edd97cb5aa9e009275f7a618d10", WalletRepositoryImpl.createCredentials(mnemonic).address)
        // Spaces around the phrase are trimmed before seeding. Without the trim, the same words
        // would give another seed and another address.
        assertEquals(
            WalletRepositoryImpl.createCredentials(mnemonic).address,
            WalletRepositoryImpl.createCredentials("  $mnemonic ").address
        )
        assertEquals(
            WalletRepositoryImpl.createCredentials(mnemonic).address,
            WalletRepositoryImpl.deriveCredentials(mnemonic, WalletRepositoryImpl.ETH_DERIVATION_PATH).address
        )
    }

    @Test
    fun tronAndBitcoinAddressesComeFromTheirOwnPaths() {
        val tron = WalletRepositoryImpl.deriveTronAddress(mnemonic)
        // A TRON address is Base58Check, begins with "T" and is 34 characters long.
        assertTrue(tron, tron.startsWith("T") && tron.length == 34)
        assertEquals(tron, WalletRepositoryImpl.deriveTronAddress(mnemonic))
        // this phrase's TRON key has three leading zero digits, which the address keeps
        assertEquals("TTAztk5Eb1yP2chtdU8TiFotnuEtrPfS4J",
            WalletRepositoryImpl.deriveTronAddress("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon accident decorate"))
        // TRON uses its own path, so the same phrase gives it a private key that differs from the
        // Ethereum one.
        assertNotEquals(
            WalletRepositoryImpl.createCredentials(mnemonic).ecKeyPair.privateKey,
            WalletRepositoryImpl.deriveCredentials(mnemonic, WalletRepositoryImpl.TRON_DERIVATION_PATH).ecKeyPair.privateKey
        )
        val btc = WalletRepositoryImpl.deriveBtcAddress(mnemonic)
        assertTrue(btc, btc.startsWith("bc1q"))
        assertEquals(btc, WalletRepositoryImpl.deriveBtcAddress(mnemonic))
        // BIP84, native SegWit: the account m/84'/0'/0', whose first receive key m/84'/0'/0'/0/0 gives BIP84's test vector
        assertEquals(
            listOf(84 to true, 0 to true, 0 to true),
            WalletRepositoryImpl.BTC_DERIVATION_PATH.map { it.num() to it.isHardened }
        )
        assertEquals("bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu", btc)
    }
}
