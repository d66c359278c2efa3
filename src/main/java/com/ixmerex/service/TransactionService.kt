package com.ixmerex.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import com.ixmerex.data.local.SharedPrefs
import com.walletconnect.ac
import com.walletconnect.ad5
import androidx.core.app.NotificationCompat
import com.walletconnect.om1
import com.walletconnect.pv4
import com.walletconnect.uq4
import com.walletconnect.xk0
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TransactionService : om1() {

  @Inject lateinit var walletUseCase: xk0
  @Inject lateinit var sharedPrefs: SharedPrefs

  override fun onCreate() {
    super.onCreate()
    val notificationManager =
      getSystemService(
        Context.NOTIFICATION_SERVICE) as NotificationManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The channel id here must match the one passed to the builder below, or the notification has no
      // channel on Android 8 and later.
      val channel = NotificationChannel("nobitexChannelId",
        "Nobitex Transactions",
        NotificationManager.IMPORTANCE_DEFAULT)
      val desc = "show last notifications for you"
      channel.description = desc
      channel.enableLights(true)
      channel.lightColor = Color.GREEN
      notificationManager.createNotificationChannel(channel)
      
    }

    val notification = NotificationCompat.Builder(this, "nobitexChannelId")

      .apply {
        setSmallIcon(R.drawable.usdt)
        setContentTitle("")
        setContentText("")
      }
      .build()
    // On Android 8 and later the notification must be posted soon after the service starts in the
    // foreground, so it is built here in onCreate; id 4 must stay nonzero for startForeground.
    startForeground(4, notification)
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    intent?.let {
      // The "OrgAddress" extra is required; an intent without it throws at this line.
      val txId = it.getStringExtra("OrgAddress")!!
      uq4.a.a("in service $txId")
      (walletUseCase.a as
        ad5).k(txId)
        .onEach(pv4(this@TransactionService, null))
        .launchIn(ac.o(this@TransactionService))
    }

    // START_STICKY lets the system restart the service with a null intent, which the let block
    // above skips.
    return START_STICKY

  }


}

