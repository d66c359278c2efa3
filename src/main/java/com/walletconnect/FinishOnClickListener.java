/*
 * Dialog click listener that calls finish() on the object held in its owner's field, whichever
 * button was pressed.
 */
package com.walletconnect;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final com.journeyapps.barcodescanner.b owner;

    public FinishOnClickListener(com.journeyapps.barcodescanner.b owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.a.finish();
    }
}
