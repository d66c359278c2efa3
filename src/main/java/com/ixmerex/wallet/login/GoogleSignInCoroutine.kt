/*
 * Waits one second, then pops the given fragment's navigation back stack.
 */
package com.ixmerex.wallet.login

import com.walletconnect.NavHelper
import kotlinx.coroutines.delay

suspend fun googleSignInCoroutine(fragment: LoginFragment) {
    delay(1000)
    NavHelper.navController(fragment)
        .popBackStack()
}
