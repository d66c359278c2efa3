/*
 * Holds one Android Context, supplied as an AppContext, in a final field.
 */
package com.walletconnect;

import android.content.Context;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(AppContext context) {
        this.context = context;
    }
}
