/*
 * Dialog click listener that ignores which button was pressed and only reads
 * PincodeFragment.DEFAULT_VALUE.
 */
package com.walletconnect;

import android.content.DialogInterface;

import com.ixmerex.wallet.PincodeFragment;

public final class PincodeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int value = PincodeFragment.DEFAULT_VALUE;
    }
}
