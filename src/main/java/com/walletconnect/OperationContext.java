package com.walletconnect;

/** The context a ChainedOperation is built in; no member of it is called. */
public interface OperationContext {
}
