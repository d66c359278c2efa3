package com.walletconnect;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.journeyapps.barcodescanner.ScanIntentResult;

/**
 * Starts the QR scanner (zxing-android-embedded's ScanContract) and hands back what was read, or
 * null when the scan was cancelled.
 */
public class ScanContract extends ActivityResultContract<com.journeyapps.barcodescanner.ScanOptions, ScanContract.ScanResult> {
    private final com.journeyapps.barcodescanner.ScanContract contract = new com.journeyapps.barcodescanner.ScanContract();

    /** The scanned text, under the two names the screens read it by. */
    public static final class ScanResult {
        public final String content;
        public final String rawData;

        public ScanResult(String content) {
            this.content = content;
            // Both names hold the same string.
            this.rawData = content;
        }
    }

    @Override
    public Intent createIntent(Context context, com.journeyapps.barcodescanner.ScanOptions input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ScanResult parseResult(int resultCode, Intent intent) {
        // Parsing is left to the wrapped contract, which reads the scanner's result intent.
        ScanIntentResult result = contract.parseResult(resultCode, intent);
        // A cancelled scan has no contents and yields null, not a ScanResult, so callers must
        // check for null before reading content.
        return result.getContents() == null ? null : new ScanResult(result.getContents());
    }
}
