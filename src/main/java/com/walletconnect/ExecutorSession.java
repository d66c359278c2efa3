/*
 * Holds a session id and callback and lazily creates one DefaultSessionExecutor for the session.
 */
package com.walletconnect;

public final class ExecutorSession extends Sessions.Base
{
    public interface SessionCallback {}
    public final Object lock;
    public final SessionCallback callback;
    public boolean started;
    public SessionExecutor cachedExecutor;
    public DefaultSessionExecutor pending;
    public final SessionId sessionId;

    public ExecutorSession(SessionIdImpl sessionId, SessionFactory.Config.Listener cb) {
        this.lock = new Object();
        this.sessionId = sessionId;
        RuntimeSupport.ensureInitialized();
        this.callback = cb;
    }

    public final SessionExecutor getExecutor() {
        SessionExecutor executor;
        // The check and the creation run under the lock, so concurrent callers all get the same
        // instance, and later calls return the cached one.
        synchronized (this.lock) {
            executor = this.cachedExecutor;
            if (executor == null) {
                executor = new DefaultSessionExecutor();
                this.cachedExecutor = executor;
                // pending refers to the same executor object as cachedExecutor.
                this.pending = (DefaultSessionExecutor) executor;
            }
        }
        return executor;
    }

}
