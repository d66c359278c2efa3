package com.ixmerex.wallet

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.lifecycle.o
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixmerex.data.local.SharedPrefs
import com.walletconnect.ab
import com.walletconnect.ac
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.internal.common.getScope
import com.walletconnect.android.internal.common.getWcKoinApp
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.auth.client.AuthClient
import com.walletconnect.ie5
import com.walletconnect.iu0
import com.walletconnect.je5
import com.walletconnect.ke5
import com.walletconnect.lb
import com.walletconnect.le5
import com.walletconnect.lm1
import com.walletconnect.m51
import com.walletconnect.mf2
import com.walletconnect.nk0
import com.walletconnect.pn3
import com.walletconnect.sign.client.SignClient
import com.walletconnect.sign.client.b
import com.walletconnect.web3.wallet.client.Web3Wallet
import com.walletconnect.web3.wallet.client.h
import com.walletconnect.web3.wallet.client.i
import com.walletconnect.web3.wallet.client.p
import com.walletconnect.za
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltAndroidApp
internal class App : lm1(), nk0 {

  private var analytics: m51? = null

  @Inject
  lateinit var sharedPrefs: SharedPrefs

  override fun onCreate() {
    super.onCreate()
    o.p.i.a(this)
    // Values other than 0, 1 or 2 leave the default night mode in place.
    when (sharedPrefs.themeState) {
      0 -> {
        lb.w(MODE_NIGHT_NO)
      }

      1 -> {
        lb.w(MODE_NIGHT_FOLLOW_SYSTEM)

      }

      2 -> {
        lb.w(MODE_NIGHT_YES)
      }

    }

    val connectionType = ConnectionType.AUTOMATIC
    val relayUrl = "relay.walletconnect.com"
    // The project id in the query string must be filled in for the relay to accept the connection.
    val serverUrl = "wss://$relayUrl?projectId=YOUR_PROJECT_ID"
    val appMetaData = Core.Model.AppMetaData(
      name = "Brightpay", description = "Wallet Description", url = "brightpay.example",
      icons = iu0.c,
      redirect = "ixmerex-wc:/request"
    )
    // CoreClient has to be initialized before the sign and auth clients below, since both are
    // built from it.
    CoreClient.initialize(
      relayServerUrl = serverUrl,
      connectionType = connectionType,
      application = this,
      metaData = appMetaData,
      onError = za.c
    )

    // Wallet setup: registers the core client, then starts the sign and auth clients
    val onSuccess = ie5.c
    val onError = ab.c
    Web3Wallet.a_5 = CoreClient
    getWcKoinApp().a(ac.y(je5.c))
    // The same counter is passed to both the sign and auth initializers, and its value is then
    // handed to the launched block with the success and error callbacks.
    val initCounter = pn3()
    SignClient.initialize(b.f(CoreClient),
      ke5(initCounter),
      h(onError))
    AuthClient.initialize(com.walletconnect.auth.client.b.b_2(CoreClient),
      le5(initCounter),
      i(onError))
    // This reads the counter right after both initialize calls return.
    val initCount = initCounter.c
    getScope()
      .launch(block = p(onError, initCount, onSuccess, null))

  }

  override fun f(owner: mf2) {

  }

  override fun c(owner: mf2) {

  }

  override fun b(owner: mf2) {

  }

  override fun g(owner: mf2) {

  }

  override fun h(owner: mf2) {

  }

  override fun e(owner: mf2) {

  }

  /**
   * Created lazily on first call and then reused; the check is not synchronized, so concurrent
   * first calls may each create one.
   */
  fun getAnalytics(): m51 {
    if (analytics == null) {
      analytics =
        m51(
          FirebaseAnalytics.getInstance(this))
    }
    return analytics!!
  }
}
