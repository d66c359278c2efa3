package com.walletconnect;

/** Netty's Constant: a singleton compared with others of its pool. */
@SuppressWarnings("rawtypes")
public interface NamedConstant extends Comparable {
}
