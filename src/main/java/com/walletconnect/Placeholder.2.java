package com.walletconnect;

/**
 * Declares no members. A new instance is the initial value of TestClassRunner.marker.
 */
public final class Placeholder {
}
