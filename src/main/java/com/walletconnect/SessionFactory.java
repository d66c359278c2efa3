package com.walletconnect;

/** Holds the listener type a session is created with (ExecutorSession's callback). */
public final class SessionFactory {
    /**
     * Private constructors: these classes only hold the nested Listener type.
     */
    private SessionFactory() {
    }

    public static final class Config {
        private Config() {
        }

        public interface Listener extends ExecutorSession.SessionCallback {
        }
    }
}
