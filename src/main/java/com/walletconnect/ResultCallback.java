package com.walletconnect;

import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;

/**
 * Receiver of a QR scan's result (ScanIntentResult, from zxing-embedded's ScanContract), so an
 * implementation can be passed straight to registerForActivityResult. Implementations override
 * onResult, or handleScanResult, which onResult hands on to.
 */
public interface ResultCallback extends ActivityResultCallback<ScanIntentResult> {
    @Override
    default void onActivityResult(ScanIntentResult result) {
        onResult(result);
    }

    /**
     * Takes Object so other callers can pass any result; it reaches handleScanResult unchanged.
     */
    default void onResult(Object result) {
        handleScanResult(result);
    }

    /**
     * Does nothing, so a result is dropped unless onResult or this is overridden.
     */
    default void handleScanResult(Object result) {
    }
}
