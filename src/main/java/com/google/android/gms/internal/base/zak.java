package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import com.walletconnect.BoundedCache;

public final class zak extends BoundedCache<Object, Drawable> {
    public zak() {
        // Holds at most 10 entries; the limit comes from the size passed to BoundedCache.
        super(10);
    }
}
