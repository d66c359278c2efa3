/*
 * Supplies a MemberScope lazily. The constructor asks the StorageManager for a lazy value built
 * around a LazyInitializer made from the given function, and getWorkerScope returns that value.
 * The function does not run until the worker scope is first requested.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class LazyWrapper extends DelegatingScope {
    public final NotNullLazyValue<MemberScope> lazyValue;

    @Override // com.walletconnect.DelegatingScope
    public final MemberScope getWorkerScope() {
        return this.lazyValue.invoke();
    }

    public LazyWrapper(StorageManager storageManager, Function0<? extends MemberScope> function0) {
        // A null storage manager is rejected here, before the lazy value is created.
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        this.lazyValue = storageManager.createLazyValue(new LazyInitializer(function0));
    }
}
