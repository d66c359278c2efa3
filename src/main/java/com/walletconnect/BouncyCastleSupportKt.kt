package com.walletconnect

import okhttp3.internal.platform.BouncyCastlePlatform

/** OkHttp's BouncyCastlePlatform.isSupported under the name BcAlpnSocketAdapter reads. */
val BouncyCastlePlatform.Companion.isAvailable: Boolean
    get() = BouncyCastlePlatform.isSupported
