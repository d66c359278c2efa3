/*
 * One-argument callback for proposal errors. It logs the error and resumes the stored continuation
 * with a failure holding the error's throwable, so the suspended caller receives that throwable as
 * an exception. It returns Unit.
 */
package com.walletconnect;

import com.walletconnect.web3.wallet.client.Wallet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionProposalErrorHandler extends LambdaBase implements Function1 {
    public final Continuation<Unit> continuation;

    public SessionProposalErrorHandler(Continuation<Unit> resumableContinuation) {
        super(1);
        this.continuation = resumableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Wallet.Model.Error error = (Wallet.Model.Error) obj;
        // A null argument throws here before anything is logged.
        Intrinsics.checkNotNullParameter(error, "it");
        AppLogger.Companion logger = AppLogger.INSTANCE;
        logger.error("onSessionProposal: onError " + error);
        this.continuation.resumeWith(ResultKt.createFailure(error.getThrowable()));
        return Unit.INSTANCE;
    }
}
