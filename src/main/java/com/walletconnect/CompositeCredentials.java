/*
 * Takes two Credentials, rejecting null for either, and forwards every startCall to the first one.
 * The caller's listener is wrapped in a ContextCallListener built with the CallContext that is
 * current when the call starts.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;

public final class CompositeCredentials extends Credentials {
    public final Credentials delegate;

    public CompositeCredentials(Credentials credentials, Credentials credentials2) {
        Credentials checkNotNull = Preconditions.checkNotNull(credentials, "creds1");
        Credentials checkNotNull2 = Preconditions.checkNotNull(credentials2, "creds2");
        // Only the first credentials are stored, so they alone receive startCall.
        this.delegate = checkNotNull;
    }

    public final class ContextCallListener extends Credentials.Listener {
        public final Executor executor;

        /**
         * Keeps the executor; the listener and context must both be non-null or the constructor
         * throws.
         */
        public ContextCallListener(Executor executor, Credentials.Listener listener, CallContext callContext) {
            this.executor = executor;
            Preconditions.checkNotNull(listener, "delegate");
            Preconditions.checkNotNull(callContext, "context");
        }
    }

    @Override // com.walletconnect.Credentials
    public final void startCall(CallInfo callInfo, Executor executor, Credentials.Listener listener) {
        // CallContext.current() is read on the thread calling startCall, and a null result makes
        // the wrapper's constructor throw.
        this.delegate.startCall(callInfo, executor, new ContextCallListener(executor, listener, CallContext.current()));
    }
}
