package com.ixmerex.wallet

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Transaction
import com.ixmerex.service.TransactionService
import com.ixmerex.wallet.wallet.UpdateAppDialogFragment
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.NavControllerLiveData
import com.walletconnect.NavItemReselectListener
import com.walletconnect.NavigationSyncListener
import com.walletconnect.TetherPriceHandler
import com.walletconnect.TransactionEventHandler
import com.walletconnect.ApiHosts
import com.walletconnect.DatabaseComponent
import com.walletconnect.DeepLinkViewModel
import com.walletconnect.SessionProposalViewModel
import com.walletconnect.Result
import com.walletconnect.ad5
import com.walletconnect.WalletConnectDelegate
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet
import com.ixmerex.data.remote.dto.toCoinConvert
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.web3j.crypto.Credentials

/**
 * The only activity: four bottom tabs, each with its own navigation graph and back stack; the PIN
 * lock over them; the transaction watch, the update check, the tether price and the nodes' rpc.json at start.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var encryptSharedPrefs: EncryptSharedPref

    /** True while the PIN lock is on screen, so it is not added twice. */
    var pincodeShown = false

    private val walletViewModel: WalletViewModel by viewModels()

    private var currentNavController: NavControllerLiveData? = null
    private var transactionWatch: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout inflates with the saved language's strings.
        applyLanguage()
        setContentView(R.layout.activity_main)
        // On a fresh start only. After recreation, onRestoreInstanceState rebuilds the tabs over
        // the restored fragments.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        // The lock is asked for on start once a PIN has been chosen.
        if (savedInstanceState == null && !encryptSharedPrefs.getData().isNullOrEmpty()) {
            showPincodeDialog()
        }
        checkAppVersion()
        fetchTetherPrice()
        // The EVM networks' nodes of the config's rpc.json, which getRpcUrl reads.
        (walletViewModel.repository.a as ad5).getWeb3Rpc()
            .onEach { (it as? Result.Success)?.data?.let(sharedPrefs::setSharedWeb3Rpc) }.launchIn(lifecycleScope)
        startTransactionWatch()
        // Session proposals and requests of paired dApps open the WalletConnect sheets; like App,
        // the activity runs on without WalletConnect when its SDK didn't start.
        try {
            Web3Wallet.setWalletDelegate(WalletConnectDelegate(this))
        } catch (e: LinkageError) {
            Log.e("MainActivity", "WalletConnect unavailable: $e")
        } catch (e: IllegalStateException) {
            Log.e("MainActivity", "WalletConnect unavailable: $e")
        }
        readDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readDeepLink(intent)
    }

    /**
     * A dApp's link into the wallet (ixmerex-wc://wc?uri=wc:TOPIC@2?...): its pairing topic is kept, so the approve,
     * sign and send sheets of that pairing send the user back to the dApp, and the wallet pairs with it.
     */
    private fun readDeepLink(intent: Intent?) {
        // Only ixmerex-wc links that carry a uri parameter are read; any other intent, or none, is
        // ignored.
        val uri = intent?.data?.takeIf { it.scheme == "ixmerex-wc" }?.getQueryParameter("uri") ?: return
        // "wc:abc123@2?relay-protocol=irn" gives "abc123". Without "wc:" or "@", the whole
        // remaining string is kept.
        val topic = uri.substringAfter("wc:").substringBefore("@")
        // Both ViewModels are scoped to the activity, so the sheets' fragments read the same
        // topic.
        ViewModelProvider(this)[DeepLinkViewModel::class.java].deepLinkTopic.value = topic
        ViewModelProvider(this)[SessionProposalViewModel::class.java].currentProposalKey.value = topic
        startWalletConnect(uri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    override fun onSupportNavigateUp(): Boolean =
        currentNavController?.value?.navigateUp() ?: false


    /**
     * Covers the screen with the PIN lock (PincodeFragment clears [pincodeShown] when it goes: on no
     * back stack, so that its dismissal destroys it).
     */
    fun showPincodeDialog() {
        if (pincodeShown) return
        // Set before the asynchronous commit, so a second call made before the commit runs adds
        // nothing.
        pincodeShown = true
        supportFragmentManager.beginTransaction()
            .add(R.id.home_activity, PincodeFragment())
            .commit()
    }

    /** Pairs with a dApp from a scanned or pasted WalletConnect URI. */
    fun startWalletConnect(uri: String) {
        Web3Wallet.pair(Wallet.Params.Pair(uri), onSuccess = {}, onError = { error ->
            Log.e("MainActivity", "wallet connect pair error ${error.throwable.message}")
        })
    }

    /** Applies the saved language ("en" or "fa") to this activity's resources. */
    fun applyLanguage() {
        // No saved language falls back to "en".
        val locale = Locale(sharedPrefs.getSharedLanguage() ?: "en")
        // Also changes the process-wide default locale, so formatting outside these resources
        // follows it too.
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** Fetches the wallet's transactions; a new incoming one raises a notification. */
    fun observeTransactions(address: String) {
        (walletViewModel.repository.a as ad5).getWalletTransactions(address)
            .onEach { result -> TransactionEventHandler(this).invoke(result) }
            .launchIn(lifecycleScope)
    }

    fun showTransactionNotification(transaction: Transaction) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26 on. Creating one again with the same id keeps the existing
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Nobitex Transactions", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(getString(R.string.you_received))
            .setContentText(transaction.txh)
            .setAutoCancel(true)
            .build()
        // The id comes from the hash string, so the same transaction notified twice replaces its
        // notification instead of stacking.
        manager.notify(transaction.txh.hashCode(), notification)
    }

    /**
     * The update check: below the served minimum version the update dialog is forced, below the
     * latest one it is offered (the build's version code as in CheckAppVersionSuspend).
     */
    private fun checkAppVersion() {
        walletViewModel.appVersionState.observe(this) { result ->
            val version = (result as? Result.Success)?.data ?: return@observe
            // With VERSION_CODE 10207131: androidMin 10300000 forces the update; android 10207200
            // with a lower androidMin only offers it.
            val force = VERSION_CODE < version.androidMin
            // The tag check keeps the dialog from opening twice when the LiveData delivers again.
            if ((force || VERSION_CODE < version.android) && supportFragmentManager.findFragmentByTag(UPDATE_TAG) == null) {
                UpdateAppDialogFragment().apply {
                    arguments = Bundle().apply { putBoolean("isForceUpdate", force) }
                }.show(supportFragmentManager, UPDATE_TAG)
            }
        }
        walletViewModel.checkAppVersion()
    }

    /** The tether price (USDT in rials) the screens convert with, stored by TetherPriceHandler. */
    private fun fetchTetherPrice() {
        val api = EntryPoints.get(applicationContext, DatabaseComponent::class.java).apiServiceProvider.get()
        lifecycleScope.launch {
            // Any exception becomes an Error whose message falls back to "tether price".
            // TetherPriceHandler is called on both paths.
            val result = try {
                // Plain concatenation: ApiHosts.stats must end with "/".
                Result.Success(api.getCoinConvert("${ApiHosts.stats}market/stats", "usdt", "rls").toCoinConvert("usdt"))
            } catch (e: Exception) {
                Result.Error(e.message ?: "tether price")
            }
            TetherPriceHandler(this@MainActivity).invoke(result)
        }
    }

    /**
     * For the selected wallet: starts TransactionService on its address and polls its
     * transactions every 7 s (AllowToShowCoroutine) while the activity lives.
     */
    private fun startTransactionWatch() {
        walletViewModel.selectedWallet.observe(this) { wallet ->
            val credentials = wallet?.credentials as? Credentials ?: return@observe
            try {
                // The address travels in the "OrgAddress" extra.
                startService(Intent(this, TransactionService::class.java).putExtra("OrgAddress", credentials.address))
            } catch (e: IllegalStateException) {
                // Background start not allowed: the polling below still runs while the app is open.
            }
            // The previous wallet's polling is cancelled, so after a switch only one runs.
            // lifecycleScope ends it when the activity is destroyed.
            transactionWatch?.cancel()
            transactionWatch = lifecycleScope.launch {
                AllowToShowCoroutine(this@MainActivity, credentials).run()
            }
        }
    }

    /** One NavHostFragment per tab, kept attached or detached; the selected one is the primary. */
    private fun setupBottomNavigationBar() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Order matters: index 0 is the first tab, whose tag anchors the tabs' shared back stack.
        val navGraphIds = listOf(R.navigation.nav_wallet, R.navigation.nav_market, R.navigation.nav_trade, R.navigation.nav_menu)
        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds, supportFragmentManager, R.id.nav_host_container
        )
        controller.observe(this) { navController ->
            // The first-start path (before a wallet exists) hides the tabs.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                bottomNavigationView.visibility =
                    if (destination.id in ONBOARDING_DESTINATIONS) View.GONE else View.VISIBLE
            }
        }
        currentNavController = controller
    }

    private fun BottomNavigationView.setupWithNavController(
        navGraphIds: List<Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
    ): NavControllerLiveData {
        val graphIdToTagMap = SparseArray<String>()
        val selectedNavController = NavControllerLiveData()
        val firstFragmentGraphId = Ref.IntRef()

        // The tags are fixed by index ("bottomNavigation#0" to "#3"), so after recreation
        // obtainNavHostFragment finds the same fragments again.
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
            // Each graph id must equal its menu item id, because selectedItemId is compared with
            // it and tags are looked up by item id.
            val graphId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstFragmentGraphId.element = graphId
            }
            graphIdToTagMap[graphId] = fragmentTag
            if (this.selectedItemId == graphId) {
                selectedNavController.value = navHostFragment.navController
                attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
            } else {
                detachNavHostFragment(fragmentManager, navHostFragment)
            }
        }

        var selectedItemTag = graphIdToTagMap[this.selectedItemId]
        val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId.element]
        // Mutable holders: the selection listener updates them, and NavigationSyncListener sees
        // those updates.
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element = selectedItemTag == firstFragmentTag

        setOnItemSelectedListener { item ->
            if (fragmentManager.isStateSaved) {
                false
            } else {
                val newlySelectedItemTag = graphIdToTagMap[item.itemId]
                if (selectedItemTag != newlySelectedItemTag) {
                    // Popping up to and including the first tab's entry keeps at most one tab
                    // switch on the back stack, so Back from any tab returns to the first one.
                    fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                    // Choosing the first tab needs no transaction: the pop above has already
                    // restored it.
                    if (firstFragmentTag != newlySelectedItemTag) {
                        fragmentManager.beginTransaction()
                            .attach(selectedFragment)
                            .setPrimaryNavigationFragment(selectedFragment)
                            .apply {
                                graphIdToTagMap.forEach { _, fragmentTagIter ->
                                    if (fragmentTagIter != newlySelectedItemTag) {
                                        detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                                    }
                                }
                            }
                            .addToBackStack(firstFragmentTag)
                            .setReorderingAllowed(true)
                            .commit()
                    }
                    // Updated even for the first tab, so a reselect and the back-stack listener
                    // see the current tab.
                    selectedItemTag = newlySelectedItemTag
                    isOnFirstFragment.element = selectedItemTag == firstFragmentTag
                    selectedNavController.value = selectedFragment.navController
                    true
                } else {
                    false
                }
            }
        }

        setOnItemReselectedListener(NavItemReselectListener(graphIdToTagMap, fragmentManager))

        fragmentManager.addOnBackStackChangedListener(
            NavigationSyncListener(
                isOnFirstFragment, fragmentManager, firstFragmentTag, this, firstFragmentGraphId, selectedNavController
            )
        )
        return selectedNavController
    }

    private fun SparseArray<String>.forEach(action: (Int, String) -> Unit) {
        // Visits the entries in ascending key order.
        for (i in 0 until size()) action(keyAt(i), valueAt(i))
    }

    private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
        // commitNow applies the change at once, so the next tab's setup sees it. commitNow cannot
        // be combined with addToBackStack.
        fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
    }

    private fun attachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean) {
        fragmentManager.beginTransaction()
            .attach(navHostFragment)
            .apply { if (isPrimaryNavFragment) setPrimaryNavigationFragment(navHostFragment) }
            .commitNow()
    }

    private fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        fragmentTag: String,
        navGraphId: Int,
        containerId: Int,
    ): NavHostFragment {
        // A fragment restored under the same tag is reused, so a tab is never added twice.
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
        existingFragment?.let { return it }
        val navHostFragment = NavHostFragment.create(navGraphId)
        fragmentManager.beginTransaction().add(containerId, navHostFragment, fragmentTag).commitNow()
        return navHostFragment
    }

    companion object {
        private const val CHANNEL_ID = "nobitexChannelId"
        private const val UPDATE_TAG = "update_app"
        /**
         * Compared with the served android and androidMin codes.
         */
        private const val VERSION_CODE = 10207131

        /**
         * Destinations on which the bottom tabs are hidden.
         */
        private val ONBOARDING_DESTINATIONS = setOf(
            R.id.firstPageFragment, R.id.createPasswordFragment, R.id.signUpFragment, R.id.welcomePageFragment,
            R.id.walletIssueFragment, R.id.createWalletByTypeFragment, R.id.importWalletByTypeFragment,
            R.id.twelveWordFragment, R.id.twentyFourWordFragment, R.id.selectMnemonicWordTypeFragment,
            R.id.showSecretPhraseFragment, R.id.selectMnemonicFragment, R.id.confirmSecretFragment,
            R.id.validateMnemonicFragment,
        )
    }
}
