package com.walletconnect;

/** The Metrix SDK's configuration (the SDK is not served), as its components hold it; no member of it is called. */
public final class MetrixConfig {
}
