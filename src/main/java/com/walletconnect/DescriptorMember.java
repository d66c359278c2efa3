package com.walletconnect;

/** Supertype of ExtendedDescriptor; it declares no members. */
public interface DescriptorMember {
}
