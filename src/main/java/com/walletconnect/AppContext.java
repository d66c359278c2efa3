package com.walletconnect;

import android.content.Context;
import android.content.ContextWrapper;

/** The application context as ContextHolder2 receives it: a Context wrapping the app's own. */
public class AppContext extends ContextWrapper {
    public AppContext(Context base) {
        // ContextWrapper forwards every call to base; a null base fails only on first use.
        super(base);
    }
}
