package com.walletconnect;

/** The Metrix SDK's crash-report (Sentry) component (the SDK is not served), as its providers hold it; no member of it is called. */
public final class Sentry {
}
