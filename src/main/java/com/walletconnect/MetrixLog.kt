package com.walletconnect

/** The Metrix SDK's shared logger, as the SDK's Kotlin files reach it. */
val logger: MetrixLogger
    get() = AppLogger2.logger

/** The lifecycle observer the Metrix session tracker is given (androidx's). */
typealias LifecycleObserver = androidx.lifecycle.LifecycleObserver
