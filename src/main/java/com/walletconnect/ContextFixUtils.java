package com.walletconnect;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's fragment getContext() fix flag, as the Hilt_* fragments read it. */
public final class ContextFixUtils {
    private ContextFixUtils() {
    }

    public static boolean needsContextFix(Context context) {
        // True means the fix is off, so the Hilt_ fragment keeps returning its wrapped context
        // after detach.
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
