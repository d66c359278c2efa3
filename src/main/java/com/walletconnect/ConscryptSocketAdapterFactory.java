/*
 * Picks and builds socket adapters for SSL sockets whose class lives under a fixed package prefix.
 * matchesSocket tests whether the socket's class name starts with that prefix followed by a dot.
 * buildSocketAdapter walks up the socket's superclass chain to the class named OpenSSLSocketImpl
 * and wraps that class in a PlatformSocketAdapter.
 */
package com.walletconnect;

import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.Intrinsics;

public final class ConscryptSocketAdapterFactory implements LazySocketAdapter.Factory {

    public final String packagePrefix;

    public ConscryptSocketAdapterFactory() {
        this.packagePrefix = "com.google.android.gms.org.conscrypt";
    }

    @Override // com.walletconnect.LazySocketAdapter.Factory
    public SslSocketAdapter buildSocketAdapter(SSLSocket sSLSocket) {
        Class<?> socketClass = sSLSocket.getClass();
        Class<?> cls = socketClass;
        // Matches on the simple name only. If no ancestor has that name, getSuperclass returns
        // null past Object and an AssertionError names the socket's class.
        while (!Intrinsics.areEqual(cls.getSimpleName(), "OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new AssertionError(Intrinsics.stringPlus("No OpenSSLSocketImpl superclass of socket of type ", socketClass));
            }
        }
        return new PlatformSocketAdapter(cls);
    }

    @Override // com.walletconnect.LazySocketAdapter.Factory
    public boolean matchesSocket(SSLSocket sSLSocket) {
        // Appending the dot stops a package whose name merely begins with the prefix from
        // matching.
        return StringSearch.startsWith(sSLSocket.getClass().getName(), Intrinsics.stringPlus(this.packagePrefix, "."), false);
    }
}
