package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/** kotlin-reflect's AbstractScopeAdapter under the name the copies use; getDelegateScope is its getActualScope. */
public abstract class DelegatingScope extends AbstractScopeAdapter {
    public final MemberScope getDelegateScope() {
        // Calls getActualScope on every access, so a subclass that changes its scope is always
        // seen.
        return getActualScope();
    }
}
