/*
 * On an engine error, launches SignEngineErrorBlock with that error in the shared common scope, so
 * the caller is not blocked.
 */
package com.walletconnect

import com.walletconnect.android.internal.common.scope
import kotlinx.coroutines.launch

class SignEngineErrorHandler(private val engine: SignEngine) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        scope.launch(block = SignEngineErrorBlock(engine, error))
    }
}
