/*
 * Atomic holder for one Disposable that is itself disposable; dispose hands the holder to
 * DisposableHelper.disposeAndClear.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference<Disposable> implements Disposable {
    public DisposableReference() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.disposeAndClear(this);
    }

    public DisposableReference(DisposableReference disposableReference) {
        // lazySet stores the initial value without a full memory fence.
        lazySet(disposableReference);
    }
}
