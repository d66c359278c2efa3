package com.walletconnect

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.ixmerex.domain.model.Transaction
import com.ixmerex.data.local.SharedPrefManager
import com.ixmerex.data.local.SharedPrefs
import io.ixmerex.R
import kotlin.coroutines.Continuation

/**
 * TransactionService's collector of the watched address's transactions (service is the
 * TransactionService): when the newest one differs from the last hash it saw (at its start,
 * SharedPrefs.lastEthTxHash), it is posted on the service's channel and remembered. It keeps its
 * own copy because MainActivity's poll marks a send seen in that pref without posting it.
 */
class pv4(
    private val service: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (Result<List<Transaction>>) -> Unit {
    private val prefs = SharedPrefs(SharedPrefManager(service), service)
    /**
     * Read once, at construction; later writes to the pref by others do not change it.
     */
    private var last = prefs.getLastEthTxHash()

    override suspend fun invoke(result: Result<List<Transaction>>) {
        // Any result other than Success is ignored, and the last hash stays as it was.
        if (result !is Result.Success) return
        // the DAO lists the newest first
        val newest = result.data.firstOrNull() ?: return
        // The newest hash is the one already seen, so there is nothing new to post.
        if (newest.txh == last) return
        last = newest.txh
        // Saved before notifying, so a throw while posting does not post the same transaction
        // again next time.
        prefs.setLastEthTxHash(newest.txh)
        uq4.a("new transaction ${newest.txh}")
        // The channel must already exist, or Android 8 and later will not show the notice.
        val notification = NotificationCompat.Builder(service, "nobitexChannelId")
            .setSmallIcon(R.drawable.usdt)
            .setContentTitle(if (newest.isSend) "Sent ${newest.value ?: ""}" else "Received ${newest.value ?: ""}")
            .setContentText(newest.txh)
            .build()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id comes from the hash, so the same transaction replaces its earlier notice instead
        // of adding another. Two different hashes can still share an id.
        manager.notify(newest.txh.hashCode(), notification)
    }
}
