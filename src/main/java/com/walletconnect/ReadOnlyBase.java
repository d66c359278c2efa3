/*
 * Abstract type that joins TransactionServiceCallback and Disposable and adds no members.
 */
package com.walletconnect;

public abstract class ReadOnlyBase implements TransactionServiceCallback, Disposable {
}
