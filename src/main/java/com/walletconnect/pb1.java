package com.walletconnect;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix flag, read by the Hilt_ fragments' getContext(). */
public final class pb1 {
    private pb1() {
    }

    public static boolean a(Context context) {
        // True when the app has turned the fix off, so getContext keeps Hilt's older behaviour.
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
