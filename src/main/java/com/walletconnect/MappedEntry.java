package com.walletconnect;

/** An entry carrying data, as SpDataMapper reads it. */
public interface MappedEntry {
    Object getData();
}
