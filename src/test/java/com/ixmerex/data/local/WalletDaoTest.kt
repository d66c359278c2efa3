package com.ixmerex.data.local

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.ixmerex.data.local.entity.WalletEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** Wallets stored through WalletDao in the app's Room database: only the newest insert is selected. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt has no native library for this machine (linux-aarch64)
class WalletDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication() as Context, AppDataBase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun insertedWalletIsReadBackAsTheOnlySelectedOne() = runBlocking {
        val dao = db.walletDao()
        // Each insert deselects every other wallet, so after both inserts only Savings has
        // isSelected 1.
        dao.insertWaletAndDeselectAntother(WalletEntity(mnemonic = "first words", walletName = "Main", isSelected = 1))
        dao.insertWaletAndDeselectAntother(WalletEntity(mnemonic = "second words", walletName = "Savings", isSelected = 1))

        assertEquals("Savings", dao.getLastSelectedWallet().first()!!.walletName)
        // Main was inserted with isSelected 1 but reads back 0, because the second insert
        // deselected it.
        assertEquals(listOf("Main" to 0, "Savings" to 1), dao.getAllWallets().first().map { it.walletName to it.isSelected })
        // Gives 1 for a mnemonic that is stored.
        assertEquals(1, dao.checkMnemonicExist("second words"))

        // Ids are assigned by the database, so the wallet is found by name before selecting it by
        // id.
        dao.updateSelectedWalletAndDeselectAnother(dao.getAllWallets().first().first { it.walletName == "Main" }.id!!)
        assertEquals("Main", dao.getLastSelectedWallet().first()!!.walletName)
    }
}
