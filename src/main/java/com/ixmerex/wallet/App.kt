package com.ixmerex.wallet

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixmerex.data.local.SharedPrefs
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.lm1
import com.walletconnect.m51
import com.walletconnect.nk0
import android.util.Log
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
internal class App : lm1(), nk0 {

  private var analytics: m51? = null

  @Inject
  lateinit var sharedPrefs: SharedPrefs

  override fun onCreate() {
    super<lm1>.onCreate()
    running = this
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    // Values other than 0, 1 or 2 leave the default night mode in place.
    when (sharedPrefs.themeState) {
      0 -> {
        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
      }

      1 -> {
        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)

      }

      2 -> {
        AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
      }

    }

    val connectionType = ConnectionType.AUTOMATIC
    val relayUrl = "relay.walletconnect.com"
    // The project id in the query string must be filled in for the relay to accept the connection.
    // -Dixmerex.wc.relay points the relay elsewhere; the default stays the URL above.
    val serverUrl = System.getProperty("ixmerex.wc.relay", "wss://$relayUrl?projectId=YOUR_PROJECT_ID")
    val appMetaData = Core.Model.AppMetaData(
      name = "Brightpay", description = "Wallet Description", url = "brightpay.example",
      icons = emptyList(),
      redirect = "ixmerex-wc:/request"
    )
    // CoreClient has to be initialized before the sign and auth clients below, since both are
    // built from it.
    // Without the relay's transport classes (not served here) the SDK fails at class loading; the
    // app runs on without WalletConnect then.
    try {
      CoreClient.initialize(
        relayServerUrl = serverUrl,
        connectionType = connectionType,
        application = this,
        metaData = appMetaData,
        onError = { error -> Log.e("App", "WalletConnect core: ${error.throwable.message}") }
      )

      // Wallet setup: registers the core client, then starts the sign and auth clients
      Web3Wallet.initialize(
        Wallet.Params.Init(core = CoreClient),
        onSuccess = { Log.d("App", "WalletConnect ready") },
        onError = { error -> Log.e("App", "WalletConnect wallet: ${error.throwable.message}") }
      )
    } catch (e: LinkageError) {
      Log.e("App", "WalletConnect unavailable: $e")
    }

  }

  override fun f(owner: LifecycleOwner) {

  }

  override fun c(owner: LifecycleOwner) {

  }

  override fun b(owner: LifecycleOwner) {

  }

  override fun g(owner: LifecycleOwner) {

  }

  override fun h(owner: LifecycleOwner) {

  }

  override fun e(owner: LifecycleOwner) {

  }

  /**
   * Created lazily on first call and then reused; the check is not synchronized, so concurrent
   * first calls may each create one.
   */
  fun getAnalytics(): m51 {
    if (analytics == null) {
      analytics =
        m51(
          FirebaseAnalytics.getInstance(running ?: this))
    }
    return analytics!!
  }

  /** The analytics under the name the token sheet uses. */
  val analyticHolder: m51
    get() = getAnalytics()

  companion object {
    /**
     * The application Android started. The listeners reach the analytics through `App()`, a new
     * instance with no context of its own, so the analytics are made on the running one.
     */
    private var running: App? = null
  }
}
