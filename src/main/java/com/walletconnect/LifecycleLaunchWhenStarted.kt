/*
 * Suspends until the launcher's lifecycle reaches STARTED and runs the block, pausing it whenever
 * the lifecycle drops below STARTED.
 */
package com.walletconnect

import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

internal suspend fun LifecycleScopeLauncher.launchWhenStarted(action: suspend CoroutineScope.() -> Unit) {
    lifecycle.whenStarted(action)
}
