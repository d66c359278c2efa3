package com.walletconnect;

/**
 * Has no members or behaviour. A new instance is the initial value of TestClassRunner.marker.
 */
public final class Placeholder {
}
