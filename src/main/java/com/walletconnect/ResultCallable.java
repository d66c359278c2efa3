/*
 * Callable that loads data by following the request's loader, source, and store chain and
 * returning store.load(), so a request's load can be handed to an executor.
 */
package com.walletconnect;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final ResultLoader.Request owner;

    public ResultCallable(ResultLoader.Request owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        ResultLoader.Request request = this.owner;
        NullChecks.checkNotNullParameter(request, "this$0");
        return request.loader.source.store.load();
    }
}
