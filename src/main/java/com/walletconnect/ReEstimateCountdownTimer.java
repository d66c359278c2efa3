/*
 * Counts down on the exchange sheet, rewriting the convert button each second with the whole
 * seconds left. When time runs out, it relabels the button as re-estimate and clears the
 * fragment's hasEstimate flag.
 */
package com.walletconnect;

import android.os.CountDownTimer;

import com.google.android.material.button.MaterialButton;
import com.ixmerex.wallet.trade.CreateExChangeSheetFragment;

import io.ixmerex.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReEstimateCountdownTimer extends CountDownTimer {
    public final CreateExChangeSheetFragment fragment;

    public ReEstimateCountdownTimer(CreateExChangeSheetFragment createExChangeSheetFragment, long j) {
        // j is the total duration in milliseconds; ticks are fixed at 1000 ms.
        super(j, 1000L);
        this.fragment = createExChangeSheetFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        CreateExChangeSheetFragment createExChangeSheetFragment = this.fragment;
        CreateExchangeSheetBinding exchangeBinding = createExChangeSheetFragment.binding;
        // If the fragment's binding was never set, this throws
        // UninitializedPropertyAccessException instead of updating the button.
        if (exchangeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) exchangeBinding.btnConvert).setText(createExChangeSheetFragment.getString(R.string.re_estimate));
        // Cleared only at finish, so hasEstimate stays true for the whole countdown.
        createExChangeSheetFragment.hasEstimate = false;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        CreateExChangeSheetFragment createExChangeSheetFragment = this.fragment;
        CreateExchangeSheetBinding exchangeBinding = createExChangeSheetFragment.binding;
        if (exchangeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) exchangeBinding.btnConvert).setText(createExChangeSheetFragment.getString(R.string.convert_in_seconds, String.valueOf(j / 1000)));
    }
}
