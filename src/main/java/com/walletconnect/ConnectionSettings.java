package com.walletconnect;

/** kotlin's lazy(initializer) (a synchronized Lazy) under the name the Metrix device-info copy calls it by. */
public final class ConnectionSettings {
    private ConnectionSettings() {
    }

    public static LazyValue createSynchronizedLazy(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
