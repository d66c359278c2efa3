/*
 * Holds the application Context, checked non-null at construction, plus an AdvertisingInfo slot
 * that starts null and is not set here.
 */
package com.walletconnect;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    public final Context appContext;
    public AdvertisingInfo storage;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
    }
}
