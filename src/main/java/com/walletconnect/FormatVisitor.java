package com.walletconnect;

/** Jackson's JsonObjectFormatVisitor: visits the properties of an object format. */
public interface FormatVisitor<T> {
}
