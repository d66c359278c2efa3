package com.walletconnect;

/** Jackson's JavaType: a resolved type with its bindings. */
public interface TypeDescriptor {
}
