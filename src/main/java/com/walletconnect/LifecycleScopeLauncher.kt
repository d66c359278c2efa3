package com.walletconnect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine scope bound to [lifecycle] that launches blocks which run once the
 * lifecycle has reached a given state.
 */
abstract class LifecycleScopeLauncher : CoroutineScope {
    abstract val lifecycle: Lifecycle

    /**
     * Runs block only once the lifecycle is at least CREATED, suspending until then.
     */
    fun launchWithBlock(block: suspend CoroutineScope.() -> Unit) {
        launch { lifecycle.whenCreated(block) }
    }

    /**
     * Same as launchWithBlock but waits for STARTED instead.
     */
    fun launchWithBlockAlt(block: suspend CoroutineScope.() -> Unit) {
        launch { lifecycle.whenStarted(block) }
    }
}
