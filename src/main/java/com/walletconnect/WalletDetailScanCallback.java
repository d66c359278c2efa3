package com.walletconnect;

import androidx.activity.result.ActivityResultCallback;

import com.ixmerex.wallet.wallet.WalletDetailFragment;
import com.journeyapps.barcodescanner.ScanIntentResult;

/**
 * Result of WalletDetailFragment's scanLauncher: the scanned text (an address) becomes the
 * fragment's selectedAddress; a cancelled scan (null contents) changes nothing.
 */
public final class WalletDetailScanCallback implements ActivityResultCallback<ScanIntentResult> {
    public final WalletDetailFragment fragment;

    public WalletDetailScanCallback(WalletDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ScanIntentResult result) {
        String contents = result.getContents();
        // An empty string is not null, so an empty scan still replaces the selected address.
        if (contents != null) {
            fragment.setSelectedAddress(contents);
            // The scanned text is logged only when it was applied.
            AppLogger.INSTANCE.debug("scanned " + contents);
        }
    }
}
