/*
 * Listener for a dialog that, when the dialog is cancelled, calls finish() on the host's a field.
 */
package com.walletconnect;

import android.content.DialogInterface;

public final class ScannerCancelListener implements DialogInterface.OnCancelListener {
    public final com.journeyapps.barcodescanner.b host;

    public ScannerCancelListener(com.journeyapps.barcodescanner.b host) {
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        host.a.finish();
    }
}
