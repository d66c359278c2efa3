package com.walletconnect;

/** A session state the Metrix session tracker keeps (the SDK is not served); no member of it is read. */
public final class SessionState {
}
