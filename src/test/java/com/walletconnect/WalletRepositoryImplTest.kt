package com.walletconnect

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.ixmerex.data.local.AppDataBase
import com.ixmerex.data.local.SharedPrefManager
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.web3j.crypto.Credentials
import java.lang.reflect.Proxy

/** A wallet stored through WalletRepositoryImpl in the app's Room database comes back with its keys and default tokens. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt has no native library for this machine (linux-aarch64)
@Config(application = Application::class) // the plain platform Application: these need no app start-up
class WalletRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * A named file, closed and deleted after each test, so no rows carry over.
     */
    private val db = Room.databaseBuilder(context, AppDataBase::class.java, "wallet-repository-test.db")
        .allowMainThreadQueries().build()

    @After
    fun close() {
        db.close()
        context.deleteDatabase("wallet-repository-test.db")
    }

    // None of these calls reaches the API: any call to it fails the test.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        throw AssertionError("unexpected API call ${method.name}")
    } as ApiService
    private val repository = WalletRepositoryImpl(
        db.walletDao(), db.transactionDao(), api, db.tokenDao(),
        SharedPrefs(SharedPrefManager(context), context), db.coinDao()
    )
    private val mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Test
    fun storedWalletIsReadBackWithItsEthereumAddressAndDefaultTokens() = runBlocking {

        // No credentials are given, so the repository must derive them from the mnemonic.
        val inserted = repository.insertWallet(Wallet(mnemonic = mnemonic, walletName = "Main", credentials = null))
            .first { it !is Result.Loading }
        assertEquals(Unit, (inserted as Result.Success).data)

        val wallets = (repository.getAllWallets().first { it !is Result.Loading } as Result.Success).data
        assertEquals(listOf("Main"), wallets.map { it.walletName })
        // The only wallet stored becomes the selected one.
        assertEquals(true, wallets.single().isSelected)
        val address = (wallets.single().credentials as Credentials).address
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", address)

        // Read from the DAO: the repository's token flow is meant to be observed, not cut short.
        val tokens = db.tokenDao().getAllWalletTokens(address).first()
        // Seven default tokens, one per network, all under the Ethereum address.
        assertEquals(setOf("ETH", "BNB", "MATIC", "FTM", "AVAX", "TRX", "BTC"), tokens.map { it.symbol }.toSet())
        // One row for the phrase; inserting it did not duplicate it.
        assertEquals(1, db.walletDao().checkMnemonicExist(mnemonic))
    }

    @Test
    fun onlyTronAndBitcoinTokensGetADerivedAddressAndAddressesMustBeBase58() {
        // Only TRX (here) and BTC tokens have their walletAddress replaced by one derived from the
        // mnemonic. Others keep the address they were given.
        val tron = repository.attachWalletAddress(Token(netwok = "TRX", walletAddress = "kept"), mnemonic)
        assertEquals(WalletRepositoryImpl.deriveTronAddress(mnemonic), tron.walletAddress)
        assertEquals("kept", repository.attachWalletAddress(Token(netwok = "ETH", walletAddress = "kept"), mnemonic).walletAddress)

        assertTrue(repository.isValidAddress(tron.walletAddress!!))
        assertFalse(repository.isValidAddress("0OIl"))
        // An empty string is refused.
        assertFalse(repository.isValidAddress(""))
    }
}
