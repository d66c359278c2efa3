/*
 * Error callback used when sending a session disconnect. It requires a non-null throwable, logs it
 * through the engine's logger with a fixed prefix, passes the same throwable to the caller's error
 * callback and returns Unit.
 */
package com.walletconnect;

import com.walletconnect.sign.client.SessionDisconnectErrorCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDisconnectErrorHandler extends LambdaBase implements Function1 {
    public final SignEngine engine;
    public final Function1<Throwable, Unit> onError;

    public SessionDisconnectErrorHandler(SignEngine engine, SessionDisconnectErrorCallback onError) {
        super(1);
        this.engine = engine;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        // The log comes before the callback, so the error is recorded even if the callback throws.
        this.engine.logger.error("Sending session disconnect error: " + error);
        this.onError.invoke(error);
        return Unit.INSTANCE;
    }
}
