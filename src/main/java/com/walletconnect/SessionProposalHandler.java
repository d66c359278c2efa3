/*
 * One-argument callback for a successful session approval. It logs the approval parameters and
 * resumes the stored continuation with Unit, so the suspended caller continues.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionProposalHandler extends LambdaBase implements Function1 {
    public final Continuation<Unit> continuation;

    public SessionProposalHandler(Continuation<Unit> resumableContinuation) {
        super(1);
        this.continuation = resumableContinuation;
    }

    @Override // com.walletconnect.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Wallet.Params.SessionApprove, or the cast throws
        // ClassCastException.
        com.walletconnect.web3.wallet.client.Wallet.Params.SessionApprove bVar = (com.walletconnect.web3.wallet.client.Wallet.Params.SessionApprove) obj;
        Intrinsics.checkNotNullParameter(bVar, "it");
        AppLogger.INSTANCE.e("onSessionProposal: SUCCESS " + bVar);
        Unit unit = Unit.INSTANCE;
        // The same Unit is used to resume the continuation and is also returned.
        this.continuation.resumeWith(unit);
        return unit;
    }
}
