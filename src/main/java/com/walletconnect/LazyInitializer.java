/*
 * Wraps a function that builds a MemberScope; when invoked, it runs the function and removes one
 * DelegatingScope layer from the result. LazyWrapper passes it to a storage manager's lazy value.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class LazyInitializer extends LambdaBase<MemberScope> implements Function0<MemberScope> {
    public final Function0<MemberScope> initializer;

    public LazyInitializer(Function0<? extends MemberScope> function0) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.initializer = (Function0<MemberScope>) function0;
    }

    @Override // com.walletconnect.Function0
    public final MemberScope invoke() {
        MemberScope invoke = this.initializer.invoke();
        // Unwrap a delegating scope so its delegate is cached instead of the wrapper.
        return invoke instanceof DelegatingScope ? ((DelegatingScope) invoke).getDelegateScope() : invoke;
    }
}
