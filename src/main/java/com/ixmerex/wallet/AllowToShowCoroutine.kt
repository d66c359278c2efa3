package com.ixmerex.wallet

import org.web3j.crypto.Credentials
import kotlinx.coroutines.delay

class AllowToShowCoroutine(
  private val activity: MainActivity,
  private val credential: Credentials,
) {

  // Re-subscribes to the wallet's transactions every seven seconds
  suspend fun run() {

    // Loops until the coroutine running it is cancelled; each call repeats the observation for the
    // same address.
    while (true) {
      activity.observeTransactions(credential.address)
      delay(7_000)
    }
  }

}
