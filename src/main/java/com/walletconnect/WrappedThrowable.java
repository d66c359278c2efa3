/*
 * Throwable subtype whose only addition is a public cause field fixed at null.
 */
package com.walletconnect;

public final class WrappedThrowable extends Throwable {
    public final Object cause = null;
}
