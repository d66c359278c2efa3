package com.walletconnect;

/** Supertype of HasDescriptor; it declares no members. */
public interface DescribedElement {
}
