package com.walletconnect;

import android.content.Context;

/** Hilt's FragmentGetContextFix flag under the name Hilt_FirstPageFragment uses. */
public final class GetContextFix {
    private GetContextFix() {
    }

    public static boolean isDisabled(Context context) {
        // The whole answer comes from pb1.a. Nothing is added here.
        return pb1.a(context);
    }
}
