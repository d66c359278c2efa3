/*
 * Callback bound to a ValidateTransferFragment. Each call casts its argument to Result and passes
 * it, with the fragment, to ValidateTransferFragment.handleSendResult.
 */
package com.walletconnect;

import com.ixmerex.wallet.wallet.ValidateTransferFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransferValidationHandler extends LambdaBase implements Function1 {

    public final ValidateTransferFragment $fragment;

    public TransferValidationHandler(ValidateTransferFragment ValidateTransferFragment) {
        super(1);
        this.$fragment = ValidateTransferFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        // A null result throws here, before the fragment handles it.
        Intrinsics.checkNotNullExpressionValue(result, "it");
        ValidateTransferFragment.handleSendResult(this.$fragment, result);
        return Unit.INSTANCE;
    }
}
