/*
 * Captures the arguments for ResourceLoader.load so the load can run later, for example on an
 * executor. call passes the cache key, context, weak context reference and raw resource ID through
 * unchanged and returns the loader's result.
 */
package com.walletconnect;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LoadCallable implements Callable {
    public final String cacheKey;
    public final Context context;
    public final java.lang.ref.WeakReference<Context> options;
    public final int rawRes;

    public LoadCallable(String cacheKey, Context context, java.lang.ref.WeakReference<Context> options, int rawRes) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.options = options;
        this.rawRes = rawRes;
    }

    @Override
    public final Object call() {
        return ResourceLoader.load(this.cacheKey, this.context, this.options, this.rawRes);
    }
}
