/*
 * An empty generic interface that declares no members for R.
 */
package com.walletconnect;

public interface ResultHandler<R> {
}
