package com.walletconnect;

import android.content.Context;

/**
 * Hilt's FragmentGetContextFix flag under the name Hilt_ApproveWalletConnectFragment uses: true
 * when getContext() keeps returning the wrapper after the fragment is detached.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    /**
     * Any Context of the app may be passed in; this class reads the flag on every call and keeps
     * nothing.
     */
    public static boolean isGetContextFixEnabled(Context context) {
        return pb1.a(context);
    }
}
