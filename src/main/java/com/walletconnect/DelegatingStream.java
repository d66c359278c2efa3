/*
 * Base for stream sources that wrap another source. timeout and close go straight to the wrapped
 * delegate, and the rest of StreamSource is left to subclasses. toString prints the subclass's
 * simple name around the delegate, such as Foo(delegate).
 */
package com.walletconnect;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingStream implements StreamSource {
    public final StreamSource delegate;

    public DelegatingStream(StreamSource delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final StreamTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ')';
    }
}
