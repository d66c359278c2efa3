package com.walletconnect;

/**
 * androidx.media's MediaSessionManager.RemoteUserInfoImpl, which {@link RemoteUserInfoKey} implements; none of its
 * methods is called here.
 */
public interface RemoteUserIdentity {
}
