package com.walletconnect;

import io.reactivex.plugins.RxJavaPlugins;

/** RxJava's RxJavaPlugins error hook. */
public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void onError(Throwable error) {
        // With no handler set, RxJava hands the error to the thread's uncaught-exception handler.
        RxJavaPlugins.onError(error);
    }
}
