/*
 * Runnable that calls c() on the FingerprintDialogFragment given at construction.
 */
package com.walletconnect;

import androidx.biometric.FingerprintDialogFragment;

public final class FingerprintRunnable implements Runnable {
    public final FingerprintDialogFragment fragment;

    public FingerprintRunnable(FingerprintDialogFragment fingerprintDialogFragment) {
        this.fragment = fingerprintDialogFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs on whatever thread executes this runnable; the fragment is fixed once constructed.
        this.fragment.c();
    }
}
