/*
 * Privileged action that finds SSLSocket's public getApplicationProtocol method by reflection and
 * returns it. It throws NoSuchMethodException when the runtime lacks that method.
 */
package com.walletconnect;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLSocket;

public final class GetApplicationProtocolAction implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws NoSuchMethodException {
        return SSLSocket.class.getMethod("getApplicationProtocol");
    }
}
