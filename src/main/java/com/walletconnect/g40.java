package com.walletconnect;

import kotlin.ResultKt;

/** kotlin.ResultKt's throwOnFailure under its shrunk name g40.E. */
public final class g40 {
    private g40() {
    }

    /**
     * Throws the stored exception when result is a failure and returns normally otherwise.
     */
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
