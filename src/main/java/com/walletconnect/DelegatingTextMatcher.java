/*
 * Forwards matching, validation, cancel and error handling to a replaceable delegate. While the
 * delegate is null, every boolean call returns false and cancel does nothing.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingTextMatcher implements TextMatcher {
    /**
     * Public and mutable; each call reads it again, so replacing it redirects all later calls.
     */
    public TextMatcher delegate;

    @Override
    public boolean matches(String str) {
        // The text must be non-null even when no delegate is set.
        Intrinsics.checkNotNullParameter(str, "text");
        return this.delegate != null && this.delegate.matches(str);
    }

    @Override
    public boolean validate(ByteChunk bytes) {
        return this.delegate != null && this.delegate.validate(bytes);
    }

    @Override
    public void cancel() {
        if (this.delegate != null) {
            this.delegate.cancel();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public boolean handleError(int i, String str) {
        return this.delegate != null && this.delegate.handleError(i, str);
    }
}
