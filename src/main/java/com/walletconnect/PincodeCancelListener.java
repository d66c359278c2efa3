package com.walletconnect;

import android.os.CancellationSignal;

import com.ixmerex.wallet.PincodeFragment;

/**
 * Implements CancellationSignal.OnCancelListener so it can be registered on a cancellable
 * operation.
 */
public final class PincodeCancelListener implements CancellationSignal.OnCancelListener {
    @Override
    public final void onCancel() {
        // Only reads the fragment's static value; cancellation needs no further handling.
        int value = PincodeFragment.DEFAULT_VALUE;
    }
}
