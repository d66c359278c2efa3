package com.walletconnect;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/** Koin's definition lambda of androidContext(): every request gets the given context. */
@SuppressWarnings("rawtypes")
public final class ApplicationFactory extends LambdaBase implements Function2 {
    public final Context context;

    public ApplicationFactory(Context context) {
        // Arity 2 matches Function2's invoke(scope, parameters).
        super(2);
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Both arguments are ignored, so every call returns the one context.
        return context;
    }
}
